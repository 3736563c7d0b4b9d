package com.hd;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hd.audio.AppGuideActivity;
import com.hd.audio.LoginActivity;
import com.hd.audio.SplashActivity;
import com.hd.wiwi.main.MainActivity;
import com.xc.yiux.R;

import backend.BackendServer;

/**
 * Plays Android's part for the tests and the start command: starts the activities and services
 * the app asks for, hands results back, and runs the main looper while the app's own threads
 * talk to the backend stand-in.
 */
public class AppHost {

	public interface Condition {
		boolean holds();
	}

	public final BackendServer server = BackendServer.start();

	/** A new process: the app's singletons start empty, as they would after a real launch. */
	@SuppressWarnings("unchecked")
	public AppHost() {
		String[] singletons = { "com.hd.prefs.PreferencesHolder", "com.hd.manager.ResourceCache",
				"com.hd.manager.IntCache", "com.hd.audio.AppActivityStack", "com.hd.dialog.LoadingDialog",
				"com.hd.history.AnchorHistoryDb", "com.hd.util.DatabaseHelper", "pl.droidsonroids.gif.DrawableCache" };
		try {
			for (String name : singletons) {
				java.lang.reflect.Field field = load(name).getDeclaredField("instance");
				field.setAccessible(true);
				field.set(null, null);
			}
			// The bus outlives a test's application: only this test's application stays registered
			// on it, the screens and services of earlier tests are dropped.
			java.lang.reflect.Field bus = com.event.bus.EventBus.class.getDeclaredField("listeners");
			bus.setAccessible(true);
			for (List<?> listeners : ((Map<String, List<?>>) bus.get(com.event.bus.EventBus.getInstance())).values()) {
				listeners.retainAll(java.util.Collections.singleton(RuntimeEnvironment.getApplication()));
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Each test is a new device, but the app's paths stay in the first test's directories: a
		// user saved there by an earlier test goes, and the app starts again without it.
		if (RuntimeEnvironment.getApplication() != device) {
			device = RuntimeEnvironment.getApplication();
			if (new File(com.hd.config.CachePaths.userFile).delete()) {
				restartApplication();
			}
		}
	}

	private static Object device;

	/** Ends the application and creates it again, as a new process of the app would. */
	public static void restartApplication() {
		com.hd.audio.MvApplication.getInstance().onTerminate();
		com.hd.audio.MvApplication.getInstance().onCreate();
	}

	/** Launches the app from the launcher and runs it to the main screen, through the guide on a first run. */
	public MainActivity start() {
		launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		until(new Condition() {
			public boolean holds() {
				return !(current() instanceof SplashActivity);
			}
		}, 30000);
		if (current() instanceof AppGuideActivity) {
			ViewPager pager = (ViewPager) current().findViewById(R.id.vpGuide);
			for (int page = 1; page < pager.getAdapter().getCount(); page++) {
				pager.setCurrentItem(page);
				run(200);
			}
			if (printing) {
				screenshot("AppGuideActivity-last");
			}
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (pager.getChildAt(i).hasOnClickListeners()) {
					pager.getChildAt(i).performClick();
				}
			}
		}
		MainActivity main = waitFor(MainActivity.class, 30000);
		run(1000);
		return main;
	}

	/** The dialog on top of the screen, or null. */
	public static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** Taps a view of the current screen (or of its sliding menu) and lets the app react. */
	public void tap(int id) {
		View view = current().findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + id + " on " + current());
		}
		view.performClick();
		run(300);
	}

	/** Logs in from the main screen's menu as a user of the backend stand-in. */
	public void logIn(String username, String password) {
		tap(R.id.main_title_left_iv);
		tap(R.id.main_menu_login_register_tv);
		waitFor(LoginActivity.class, 10000);
		((EditText) current().findViewById(R.id.edtUserName)).setText(username);
		((EditText) current().findViewById(R.id.edtPassword)).setText(password);
		tap(R.id.btnLogin);
		waitFor(MainActivity.class, 10000);
		run(1000);
	}
	/** Every activity started so far, in order. */
	public final List<Activity> reached = new ArrayList<Activity>();
	/** The intents the app handed to other apps (no component of its own), e.g. the installer. */
	public final List<Intent> handedOut = new ArrayList<Intent>();
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Intent> startIntents = new ArrayList<Intent>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private boolean printing;
	private int shots;

	/** Whether the app has started this service and not stopped it. */
	public boolean running(Class<? extends Service> service) {
		return services.containsKey(service.getName());
	}

	/** Prints each activity it reaches and saves a picture of each screen under target/screens/. */
	public AppHost printing() {
		printing = true;
		return this;
	}

	public <T extends Activity> T launch(Class<T> cls, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), cls);
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		push(controller, intent);
		return controller.get();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the app until the condition holds, or fails after the timeout. */
	public void until(Condition condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; current screen " + current());
			}
			step();
		}
	}

	/** Runs the app for the given wall-clock time. */
	public void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	public <T extends Activity> T waitFor(final Class<T> cls, long timeoutMs) {
		until(new Condition() {
			public boolean holds() {
				return cls.isInstance(current());
			}
		}, timeoutMs);
		return cls.cast(current());
	}

	private void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		follow();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	private void follow() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent;
		while ((intent = app.getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> sc = services.get(name);
			if (sc == null) {
				sc = Robolectric.buildService((Class<? extends Service>) load(name), intent).create();
				services.put(name, sc);
			}
			sc.withIntent(intent).startCommand(0, 1);
		}
		while ((intent = app.getNextStoppedService()) != null) {
			ServiceController<? extends Service> sc = services.remove(intent.getComponent().getClassName());
			if (sc != null) {
				sc.destroy();
			}
		}
		Intent next = app.getNextStartedActivity();
		if (next != null && next.getComponent() == null) {
			handedOut.add(next);
		}
		while (!stack.isEmpty() && current().isFinishing()) {
			pop();
		}
		if (next != null && next.getComponent() != null) {
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(
					(Class<? extends Activity>) load(next.getComponent().getClassName()), next).setup();
			push(controller, next);
		}
	}

	private void push(ActivityController<? extends Activity> controller, Intent intent) {
		surfacesChanged(controller.get().getWindow().getDecorView());
		stack.add(controller);
		startIntents.add(intent);
		reached.add(controller.get());
		if (printing) {
			System.out.println("reached " + controller.get().getClass().getName());
			screenshot(controller.get().getClass().getSimpleName());
		}
	}

	/** As the system does once a screen is laid out: each shown SurfaceView's surface gets its size. */
	private static void surfacesChanged(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		} else if (view instanceof SurfaceView) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
			holder.emitSurfaceChanged(holder.getRequestedFormat(), view.getWidth(), view.getHeight());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				surfacesChanged(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void pop() {
		int i = stack.size() - 1;
		ActivityController<? extends Activity> done = stack.remove(i);
		Intent started = startIntents.remove(i);
		Activity finished = done.get();
		done.pause().stop().destroy();
		if (!stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(i - 1);
			shadowOf(below.get()).receiveResult(started, shadowOf(finished).getResultCode(),
					shadowOf(finished).getResultIntent());
			below.restart().resume();
		}
	}

	/** Saves the current screen as target/screens/NN-name.png (native graphics mode). */
	public void screenshot(String name) {
		Activity activity = current();
		if (activity == null) {
			return;
		}
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name, true, AppHost.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
