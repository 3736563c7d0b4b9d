/*
 * Keeps client-side catalogs of faces, rides, gifts and gift animation resources, each a HashMap
 * read from ObjectStore when the single instance is built. The update methods merge a server list
 * into one map. A higher version replaces the stored entry and deletes its cached image, an entry
 * whose image is not cached is re-added, each added entry is preloaded through ImageLoaders, and
 * the map is saved back under its key. A separate in-memory gift list and add counter feed getGift
 * and nextRandom, and clear resets them.
 */
package com.hd.manager;

import android.text.TextUtils;

import com.hd.chat.ImageLoaders;
import com.hd.model.FaceItem;
import com.hd.model.GiftInfo;
import com.hd.model.GiftType2;
import com.hd.model.GiftTypeList;
import com.hd.model.ResItem;
import com.hd.model.ShopItem;
import com.hd.model.ShopItemList;
import com.hd.model.UserInfo2;
import com.hd.prefs.ObjectStore;
import com.hd.util.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ResourceCache {
	private static ResourceCache instance = null;
	
	// Loaded here before the key fields are set, and loaded again in the constructor.
	public GiftTypeList giftConfig = loadGiftTypes();
	
	/**
	 * Storage keys for each map and the gift type list; renaming one leaves data saved under the
	 * old key unread.
	 */
	public String faceMapKey = "key_faceMap";
	public String vipFaceMapKey = "key_vipfaceMap";
	public String guestFaceMapKey = "key_guestfaceMap";
	public String otherFaceMapKey = "key_otherfaceMap";
	public String rideMapKey = "key_rideMap";
	public String giftMapKey = "key_giftMap";
	public String userMapKey = "key_userMap";
	public String giftAnimResMapKey = "key_gfitAnimResMap";
	public String giftTypesKey = "key_giftTypes";
	
	private boolean enabled = true;
	/**
	 * Created on first call; the constructor loads every catalog, so that first call does all the
	 * loading.
	 */
	public static ResourceCache getInstance(){

		if(instance == null){
			instance = new ResourceCache();
		}

		return instance;
	}
	
	/**
	 * Face catalogs keyed by face tag; getFaceUrl searches them in this order.
	 */
	public HashMap faceMap;
    public HashMap vipFaceMap;
    public HashMap guestFaceMap;
    public HashMap otherFaceMap;
    
    /**
     * Gifts accepted by addGift, in the order accepted, with giftById as the uid index; neither is
     * persisted.
     */
    public ArrayList giftList = new ArrayList();
	public HashMap giftById;
	
	/**
	 * Counts every addGift call, rejected ones included; nextRandom scales from it.
	 */
	public int addCount = 0;
	
	/**
	 * rideMap is keyed by ride id, giftMap by gift id, giftAnimResMap by the string form of a
	 * resource id.
	 */
	public HashMap rideMap;
	public HashMap giftMap;
	public HashMap giftAnimResMap;
	
	/**
	 * Folder prefix of gift image urls, set by updateGiftTypes; null until then.
	 */
	public String baseUrl = null;
	
	private ResourceCache(){
		
		// Reloaded now that giftTypesKey is set; still null when no gift types were saved.
		giftConfig = loadGiftTypes();
		
		faceMap = loadFaceMap();
		vipFaceMap = loadVipFaceMap();
		guestFaceMap = loadGuestFaceMap();
		otherFaceMap = loadOtherFaceMap();
		
		rideMap = loadRideMap();
		giftMap = loadGiftMap();
		
		// giftById always starts empty; only the catalog maps come from storage.
		giftById = new HashMap();
		
		giftAnimResMap = loadGiftAnimResMap();
	}
	
	/**
	 * A missing or empty stored map becomes a fresh HashMap, so the fields are not null after
	 * construction; the six loaders below repeat this with their own key.
	 */
	private HashMap loadFaceMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(faceMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}
		
		return map;
	}
	
	private HashMap loadVipFaceMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(vipFaceMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}
		
		return map;
	}
	
	private HashMap loadGuestFaceMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(guestFaceMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}
		
		return map;
	}
	
	private HashMap loadOtherFaceMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(otherFaceMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}
		
		return map;
	}
	
	private HashMap loadRideMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(rideMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}
		
		return map;
	}
	
	private HashMap loadGiftMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(giftMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}

		return map;
	}
	
	private HashMap loadGiftAnimResMap(){
		HashMap map = (HashMap) ObjectStore.loadObject(giftAnimResMapKey);
		if(map == null || map.size() <= 0){
			map = new HashMap();
		}

		return map;
	}
	
	/**
	 * Unlike the map loaders, this returns null when nothing is stored.
	 */
	private GiftTypeList loadGiftTypes(){
		GiftTypeList giftConfig = (GiftTypeList) ObjectStore.loadObject(giftTypesKey);
		return giftConfig;
	}
	
	/**
	 * Finds a gift accepted by addGift; null for an unknown uid or after clear.
	 */
	public UserInfo2 getGift(int giftId){
		UserInfo2 ret = null;
		if(giftById.containsKey(giftId)){
			ret = (UserInfo2) giftById.get(giftId);
		}
		
		return ret;
	}
	
	/**
	 * Returns the imgUrl from the first map holding faceId, or an empty string when none does; a
	 * tag present in two maps resolves to the earlier one.
	 */
	public String getFaceUrl(String faceId){
		String url = "";
		if(faceMap.containsKey(faceId)){//普通
			FaceItem item = (FaceItem) faceMap.get(faceId);
			url = item.imgUrl;
		}else if(vipFaceMap.containsKey(faceId)){
			FaceItem item = (FaceItem) vipFaceMap.get(faceId);
			url = item.imgUrl;
		}else if(guestFaceMap.containsKey(faceId)){
			FaceItem item = (FaceItem) guestFaceMap.get(faceId);
			url = item.imgUrl;
		}else if(otherFaceMap.containsKey(faceId)){
			FaceItem item = (FaceItem) otherFaceMap.get(faceId);
			url = item.imgUrl;
		}
		
		return url;
	}
	
	/**
	 * Merges a ride list into rideMap. Every incoming id is recorded in temp for pruning; new
	 * rides, and stored rides that are outdated or whose image is not cached, are stored and
	 * preloaded. A null or empty list changes and saves nothing.
	 */
	public void updateRideList(ShopItemList items){
		if(items != null && !WindowUtils.isListEmpty(items.items)){
			HashMap temp = new HashMap();
			boolean changed = false;
			for(Object obj : items.items){
				ShopItem item2 = (ShopItem)obj;
				temp.put(item2.id, item2);
				
				if(rideMap.containsKey(item2.id)){//check if version changed
					ShopItem item3 = (ShopItem)rideMap.get(item2.id);
					// Stored v1 with incoming v2 takes this branch; an equal or older incoming
					// version is applied only when its image is not cached.
					if(item3.version < item2.version){
						//update
						rideMap.remove(item2.id);
						
						ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
						changed = true;
					}else{
						if(!ImageLoaders.isCached(item2.imgUrl)){
							rideMap.remove(item2.id);
						}else{
							// The stored ride object is kept as is; fields of the incoming ride
							// are not applied.
							continue;
						}
					}
				}
				
				rideMap.put(item2.id, item2);
				ImageLoaders.preloadImage(item2.imgUrl);//预加载
			}
			
			//没有更新移除
			if(changed){
				// Pruning runs only when some ride had a newer version. Keys are collected first
				// because removing from the key set while iterating it throws
				// ConcurrentModificationException. Example: stored {1:v1, 2:v1}, incoming [1:v2]
				// prunes ride 2 and leaves {1:v2}.
				List<Integer> toRemove = new ArrayList<Integer>();
				for(int key : (Set<Integer>)rideMap.keySet()){
					if(!temp.containsKey(key)){
						ShopItem item3 = (ShopItem) rideMap.get(key);
						ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
						toRemove.add(key);
					}
				}
				
				for(int key : toRemove){
					rideMap.remove(key);
				}
			}
			// Saved whenever the list was non-empty, even if nothing changed.
			ObjectStore.saveObject(rideMapKey, rideMap);
		}
	}
	
	/**
	 * Accepts a gift only when its uid is new and checkUid() returns false.
	 */
	public void addGift(UserInfo2 gift){
		if(!giftById.containsKey(gift.uid) && !gift.checkUid()){
			giftById.put(gift.uid, gift);
			giftList.add(gift);
		}

		addCount += 1;
	}
	
	/**
	 * Merges every gift of every type into giftMap by the rules of updateRideList. giftConfig is
	 * replaced before the merge and the config is saved after giftMap.
	 */
	public void updateGiftTypes(GiftTypeList config){
		if(config != null && !WindowUtils.isListEmpty(config.giftTypes)){
			
			this.giftConfig = config;
			
			//update giftmap
			HashMap temp = new HashMap();
			
			//加入比较
			boolean changed = false;
			
			for(Object typeObj : config.giftTypes){
				GiftType2 type = (GiftType2) typeObj;
				for(GiftInfo item2 : (LinkedList<GiftInfo>)type.gifts){
					
					// baseUrl is set once. Example: img/gift/7.png has its last slash at index 8,
					// giving img/gift/; a url without a slash leaves it empty and the next gift is
					// tried.
					if(TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(item2.imgUrl)){
						int loc = item2.imgUrl.lastIndexOf("/");
						if(loc != -1){
							baseUrl = item2.imgUrl.substring(0, loc+1);
						}
					}
					
					temp.put(item2.gid, item2);
					
					if(giftMap.containsKey(item2.gid)){
						GiftInfo item3 = (GiftInfo) giftMap.get(item2.gid);
						if(item3.version < item2.version){
							//remove
							giftMap.remove(item2.gid);
							
							ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
							changed = true;
						}else{
							//check if cached
							if(!ImageLoaders.isCached(item2.imgUrl)){
								//remove
								giftMap.remove(item2.gid);
							}else{
								// Same version and cached image: the stored gift stays and is not
								// preloaded again.
								continue;
							}
						}
					}
					
					giftMap.put(item2.gid, item2);
					ImageLoaders.preloadImage(item2.imgUrl);
				}
			}
			
			//移除
			if(changed){
				// Gifts missing from the new types are pruned, with their cached images, only
				// after a version bump; keys are collected first so the map is not changed while
				// iterating.
				List<Integer> remove = new ArrayList<Integer>();
				for(int key : (Set<Integer>)giftMap.keySet()){
					if(temp.containsKey(key)){
						continue;
					}else{
						remove.add(key);
						GiftInfo item = (GiftInfo) giftMap.get(key);
						ImageLoaders.deleteCache(item.imgUrl);
					}
				}
				
				for(int key : remove){
					giftMap.remove(key);
				}
			}
			
			// giftMap and the type list are saved under separate keys and read back by the next
			// construction.
			ObjectStore.saveObject(giftMapKey, giftMap); 
			ObjectStore.saveObject(giftTypesKey, config);
			
		}
	}
	
	/**
	 * Merges animation resources by the same version and cache rules, keyed by String.valueOf of
	 * each ResItem id. Pruning checks resItems's own keys, so they must match that string form.
	 */
	public void updateGiftAnimRes(HashMap resItems){
		if(resItems != null && !resItems.isEmpty()){
			//预加载
			boolean changed = false;
			for(String id : (Set<String>)resItems.keySet()){
				
				ResItem item2 = (ResItem) resItems.get(id);
				
				if(giftAnimResMap.containsKey(String.valueOf(item2.id))){
					ResItem item3 = (ResItem) giftAnimResMap.get(String.valueOf(item2.id));
					if(item3.version < item2.version){
						
						giftAnimResMap.remove(String.valueOf(item2.id));
						
						//刪除緩存
						ImageLoaders.deleteCache(item3.url);
						changed = true;
					}else{
						if(!ImageLoaders.isCached(item2.url)){
							//没有图片,移除
							giftAnimResMap.remove(String.valueOf(item2.id));
						}else{
							continue;
						}
					}
				}
				
				giftAnimResMap.put(String.valueOf(item2.id), item2);
				ImageLoaders.preloadImage(item2.url);
			}
			
			// Pruning happens only when some resource had a newer version.
			if(changed){
				List<String> toRemove = new ArrayList<String>();
				for(String key : (Set<String>)giftAnimResMap.keySet()){
					if(resItems.containsKey(key)){
						continue;
					}else{
						toRemove.add(key);
						ResItem item = (ResItem) giftAnimResMap.get(key);
						ImageLoaders.deleteCache(item.url);
					}
				}
				
				for(String key : toRemove){
					giftAnimResMap.remove(key);
				}
			} 
			
			ObjectStore.saveObject(giftAnimResMapKey, giftAnimResMap);
		}
	}
	
	/**
	 * Merges faces keyed by getFaceTag() into faceMap: a newer version replaces the stored face
	 * and deletes its old image, an equal or older one is kept while the incoming image is cached,
	 * and absent faces are pruned only after a version bump.
	 */
	public void updateFaceMap(LinkedList faceItems){
        if(!WindowUtils.isListEmpty(faceItems)){
            HashMap temp = new HashMap();
            
            boolean changed = false;
            
            for(Object obj : (LinkedList)faceItems){
                FaceItem face = (FaceItem) obj;
                temp.put(face.getFaceTag(), face);
                
                if(faceMap.containsKey(face.getFaceTag())){//check if version changed
                    FaceItem item3 = (FaceItem) faceMap.get(face.getFaceTag());
                    if(item3.version < face.version){
                        //update
                        faceMap.remove(face.getFaceTag());
                        
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        changed = true;
                    }else{
                        if(!ImageLoaders.isCached(face.imgUrl)){
                            faceMap.remove(face.getFaceTag());
                        }else{
                            // Keeps the stored FaceItem; only the incoming url was checked for
                            // caching.
                            continue;
                        }
                    }
                }
                
                faceMap.put(face.getFaceTag(), face);
                ImageLoaders.preloadImage(face.imgUrl);//预加载
            }
            
            //没有更新移除
            if(changed){
            	// Example: stored {a:v1, b:v1} with incoming [a:v2] leaves {a:v2}, deleting the
            	// old a and b images.
            	List<String> toRemove = new ArrayList<String>();
                for(String key : (Set<String>)faceMap.keySet()){
                    if(!temp.containsKey(key)){
                        FaceItem item3 = (FaceItem)faceMap.get(key);
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        toRemove.add(key);
                    }
                }
                
                for(String key : toRemove){
                    faceMap.remove(key);
                }
            }
            ObjectStore.saveObject(faceMapKey, faceMap);
        }
    }
	
	/**
	 * Same merge as updateFaceMap, for vipFaceMap and vipFaceMapKey.
	 */
	public void updateVipFaceMap(LinkedList faceItems){
        if(!WindowUtils.isListEmpty(faceItems)){
            HashMap temp = new HashMap();
            
            boolean changed = false;
            
            for(Object obj : (LinkedList)faceItems){
                FaceItem face = (FaceItem) obj;
                temp.put(face.getFaceTag(), face);
                
                if(vipFaceMap.containsKey(face.getFaceTag())){//check if version changed
                    FaceItem item3 = (FaceItem) vipFaceMap.get(face.getFaceTag());
                    if(item3.version < face.version){
                        //update
                        vipFaceMap.remove(face.getFaceTag());
                        
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        changed = true;
                    }else{
                        if(!ImageLoaders.isCached(face.imgUrl)){
                            vipFaceMap.remove(face.getFaceTag());
                        }else{
                            continue;
                        }
                    }
                }
                
                vipFaceMap.put(face.getFaceTag(), face);
                ImageLoaders.preloadImage(face.imgUrl);//预加载
            }
            
            //没有更新移除
            if(changed){
            	List<String> toRemove = new ArrayList<String>();
                for(String key : (Set<String>)vipFaceMap.keySet()){
                    if(!temp.containsKey(key)){
                        FaceItem item3 = (FaceItem)vipFaceMap.get(key);
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        toRemove.add(key);
                    }
                }
                
                for(String key : toRemove){
                    vipFaceMap.remove(key);
                }
            }
            ObjectStore.saveObject(vipFaceMapKey, vipFaceMap);
        }
    }
	
	/**
	 * Same merge as updateFaceMap, for guestFaceMap and guestFaceMapKey.
	 */
	public void updateGuestFaceMap(LinkedList faceItems){
        if(!WindowUtils.isListEmpty(faceItems)){
            HashMap temp = new HashMap();
            
            boolean changed = false;
            
            for(Object obj : (LinkedList)faceItems){
                FaceItem face = (FaceItem) obj;
                temp.put(face.getFaceTag(), face);
                
                if(guestFaceMap.containsKey(face.getFaceTag())){//check if version changed
                    FaceItem item3 = (FaceItem) guestFaceMap.get(face.getFaceTag());
                    if(item3.version < face.version){
                        //update
                        guestFaceMap.remove(face.getFaceTag());
                        
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        changed = true;
                    }else{
                        if(!ImageLoaders.isCached(face.imgUrl)){
                        	guestFaceMap.remove(face.getFaceTag());
                        }else{
                            continue;
                        }
                    }
                }
                
                guestFaceMap.put(face.getFaceTag(), face);
                ImageLoaders.preloadImage(face.imgUrl);//预加载
            }
            
            //没有更新移除
            if(changed){
            	List<String> toRemove = new ArrayList<String>();
                for(String key : (Set<String>)guestFaceMap.keySet()){
                    if(!temp.containsKey(key)){
                        FaceItem item3 = (FaceItem)guestFaceMap.get(key);
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        toRemove.add(key);
                    }
                }
                
                for(String key : toRemove){
                	guestFaceMap.remove(key);
                }
            }
            ObjectStore.saveObject(guestFaceMapKey,  guestFaceMap);
        }
    }
	
	/**
	 * Same merge as updateFaceMap, for otherFaceMap and otherFaceMapKey.
	 */
	public void updateOtherFaceMap(LinkedList faceItems){
        if(!WindowUtils.isListEmpty(faceItems)){
            HashMap temp = new HashMap();
            
            boolean changed = false;
            
            for(Object obj : (LinkedList)faceItems){
                FaceItem face = (FaceItem) obj;
                temp.put(face.getFaceTag(), face);
                
                if(otherFaceMap.containsKey(face.getFaceTag())){//check if version changed
                    FaceItem item3 = (FaceItem) otherFaceMap.get(face.getFaceTag());
                    if(item3.version < face.version){
                        //update
                    	otherFaceMap.remove(face.getFaceTag());
                        
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        changed = true;
                    }else{
                        if(!ImageLoaders.isCached(face.imgUrl)){
                        	otherFaceMap.remove(face.getFaceTag());
                        }else{
                            continue;
                        }
                    }
                }
                
                otherFaceMap.put(face.getFaceTag(), face);
                ImageLoaders.preloadImage(face.imgUrl);//预加载
            }
            
            //没有更新移除
            if(changed){
            	List<String> toRemove = new ArrayList<String>();
                for(String key : (Set<String>)otherFaceMap.keySet()){
                    if(!temp.containsKey(key)){
                        FaceItem item3 = (FaceItem)otherFaceMap.get(key);
                        ImageLoaders.deleteCache(item3.imgUrl);//清理缓存
                        toRemove.add(key);
                    }
                }
                
                for(String key : toRemove){
                	otherFaceMap.remove(key);
                }
            }
            ObjectStore.saveObject(otherFaceMapKey, otherFaceMap);
        }
    }
	
	/**
	 * Returns faceMap entries only, in HashMap iteration order rather than server order.
	 */
	public LinkedList getFaceList(){
		LinkedList list = new LinkedList();
		for(String key : (Set<String>)faceMap.keySet()){
			list.add(faceMap.get(key));
		}
		
		return list;
	}

	public int nextRandom(){
		// Adds 0 to 8 and subtracts 0 to 4 from addCount * 9 + 9, so the result lies between
		// addCount * 9 + 5 and addCount * 9 + 17; addCount 2 gives 23 to 35.
		return addCount * 9 + 9 + (int)(Math.random() * 9) - (int)(Math.random() * 5);
	}

	/**
	 * Resets only the gift list, uid index and counter; catalog maps and their saved copies stay.
	 */
	public void clear(){
		giftById.clear();
		giftList.clear();
		addCount = 0;
	}
}
