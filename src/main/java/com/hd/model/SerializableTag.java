package com.hd.model;

import java.io.Serializable;

/**
 * 用来标记可以序列化的实体类
 */
public interface SerializableTag extends Serializable{
	
}
