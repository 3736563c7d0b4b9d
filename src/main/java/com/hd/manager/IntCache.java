/*
 * Keeps chat messages in a lazily created shared map keyed by int. addItem refuses a key that is
 * already present and returns false, and getItem returns null for an unknown key.
 */
package com.hd.manager;

import com.hd.model.ChatMessage;

import java.util.HashMap;

public class IntCache {

	private static IntCache instance = null;

	public static IntCache getInstance(){
		if(instance == null){
			instance = new IntCache();
		}

		return instance;
	}

	/**
	 * Raw map: int keys are boxed to Integer on put and lookup.
	 */
	HashMap items = new HashMap();

	public boolean hasItem(int key){
		return items.containsKey(key);
	}

	public boolean addItem(int key, ChatMessage item){

		boolean ret = false;

		if(items.containsKey(key)){
			ret = false;
		}else{
			items.put(key, item);
			ret = true;
		}

		return ret;
	}

	public ChatMessage getItem(int key){

		ChatMessage ret = null;

		if(items.containsKey(key)){
			ret = (ChatMessage) items.get(key);
		}

		return ret;
	}

}
