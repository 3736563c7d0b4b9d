/*
 * Holds the app-wide session state for a single process: the server host and port, the token, the
 * device id and the current user. onCreate publishes the instance, empties the cache folders, then
 * reloads the token, device id and saved user before subscribing to login events and setting up
 * image loading. Event callbacks and setters replace the user in memory, while saveUserAsync
 * persists a user to disk on its own thread. Other code reads this state through getInstance and
 * the getters.
 */
package com.hd.audio;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.hd.chat.ImageLoaders;
import com.hd.config.CachePaths;
import com.hd.common.Logger;
import com.hd.model.UserInfo2;
import com.hd.prefs.PrefKeys;
import com.hd.prefs.PreferencesHolder;
import com.hd.util.AppUtils;
import com.hd.util.ObjectStore;
import com.hd.util.ResourceDirs;
import com.hd.util.StringUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public  class MvApplication extends Application implements EventListener {
	private String serverHost;
	private int serverPort;
	/**
	 * Null until onCreate runs, so getInstance must not be relied on earlier.
	 */
	private static MvApplication instance;
	public String userToken;
	public String deviceId;
	private UserInfo2 currentUser;
	public static MvApplication getInstance(){
		return instance;
	}
	public boolean isDebugMode = false;
	public boolean isEnabled = true;
	public boolean isRandomUserPending = false;//是否是随机聊天 如果是则为true
	// Set by the sign-in check of the home screen: the current user has signed in today.
	public boolean signedIn;
	/**
	 * Returns null when no saved user file exists, which leaves isUserLoggedIn false.
	 */
	private UserInfo2 loadSavedUser() {
		UserInfo2 rs = null;
		if (ResourceDirs.exists(CachePaths.userFile))
		 rs = (UserInfo2) ObjectStore.load(CachePaths.userFile);
		return rs;
	}
	

	
	/**
	 * Five loader threads, with the newest request served first (LIFO), and 10% of memory for
	 * bitmaps; disk cache files get MD5 names.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(  
		        context)  
		        .threadPoolSize(5)
		         .tasksProcessingOrder(QueueProcessingType.LIFO)
		        .memoryCacheSizePercentage(10)
		        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
		        .build();  
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * User保存到文件。
	 */
	public void saveUserAsync(final UserInfo2 user) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (user == null)
					return;
				// A nickname of exactly "0" is stored as "0 nn"; any other nickname is saved
				// unchanged.
				if("0".equals(user.nickname)){
					user.nickname+=" nn";
				}
				ObjectStore.save(CachePaths.userFile, user);
			}
		}).start();
	}
	
	
	/**
	 * The token is kept both in memory and in preferences, so loadPreferences can restore it on
	 * the next launch.
	 */
	public void setUserToken(String tk) {
		userToken = tk;
		PreferencesHolder.getInstance().putString2(PrefKeys.tokenKey, tk);
	}
    
	public void setServerAddress(String host, int port) {
		serverHost = host;
		serverPort = port;
	}
	
	@Override
	public void onEventReceived(String key, Object value) {
		// For both keys the value must be a non-null UserInfo2, because the cast and the log lines
		// read its fields.
		if("get_random_user".equals(key)) {
			setCurrentUser((UserInfo2) value);
			isRandomUserPending = false;
			Logger.logDebug("livingGetRandomUser","get_random_user");
			Logger.logDebug("livingGetRandomUser","user.nickname+user.uid+user.usernum:" + currentUser.nickname+"  "+currentUser.uid+"  "+currentUser.userNum);
		}
		if("user_login".equals(key)) {
			setCurrentUser((UserInfo2) value);
			Logger.logWarn("livingUserLogin", "user.nickname  +   user.uid"+currentUser.nickname+"  "+currentUser.uid);
		}
	}
	
	public void setCurrentUser(UserInfo2 user) {
		currentUser = user;
	}
    
	/**
	 * Once registered, this object receives only the two login-related keys that onEventReceived
	 * handles.
	 */
	void registerEvents() {
		EventBus.getInstance().register(this, "get_random_user");
		EventBus.getInstance().register(this, "user_login");
	}
	
	void unregisterEvents() {
		EventBus.getInstance().unregister(this);
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Runs before loadPreferences, so cached images and other files from an earlier run are
		// gone before any user state is reloaded.
		clearCaches();//这里删除所有的缓存文件
		loadPreferences();
		registerEvents();
		// Allowing everything on the current thread lets disk and network work run on the main
		// thread without StrictMode complaints, and only on SDK levels above 9.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		  initImageLoader(getApplicationContext());
	}
	
	@Override
	public void onLowMemory() {
		ImageLoaders.getLoader().clearMemoryCache();
		System.gc();
		super.onLowMemory();
	}
	@Override
	public void onTerminate() {
		unregisterEvents();
		super.onTerminate();
	}
	
	void loadPreferences() {
		// "0" stands for no stored token.
		userToken = PreferencesHolder.getInstance().getString(PrefKeys.tokenKey, "0");
		deviceId = loadDeviceId();
		currentUser = loadSavedUser();
	}
	
	/**
	 * setServerAddress records the room for the home screen's shortcut: the anchor's avatar and
	 * room number (the first tile of the home list until a room is entered).
	 */
	public int getCurrentLivingRoomId() {
		// Returns the port that setServerAddress stored.
		return serverPort;
	}

	public String getCurrentLivingImage() {
		return serverHost;
	}

	public UserInfo2 getCurrentUser() {
		return currentUser;
	}
	
	/**
	 * The platform identifier is preferred; if it is empty, a stored id is used, and failing that
	 * the current millisecond time as digits is stored and reused from then on.
	 */
	public String loadDeviceId() {
		String did = null;
		did = AppUtils.getDeviceIdentifier(this);
		if (StringUtil.isEmpty(did)) {
			did = PreferencesHolder.getInstance().getString(PrefKeys.deviceIdKey, null);
			if (did == null) {
				did = ""+System.currentTimeMillis();
				PreferencesHolder.getInstance().putString2(PrefKeys.deviceIdKey, did);
			}
		}
		return did;
	}

	
	void clearCaches() {
		ResourceDirs.clearDir(CachePaths.imgCacheDir);
		ResourceDirs.clearDir(CachePaths.avatarDir);
		ResourceDirs.clearDir(CachePaths.cacheDir);
		ResourceDirs.clearDir(CachePaths.versionDir);
		ResourceDirs.clearDir(CachePaths.crashDir);
	}
	
	
	/**
	 * Being logged in needs both a loaded user and an auth key on that user.
	 */
	public boolean isUserLoggedIn() {
		return currentUser != null && currentUser.hasAuthKey();
	}
	public String getServerHost() {
		return serverHost;
	}
	
	public int getServerPort() {
		return serverPort;
	}
}
