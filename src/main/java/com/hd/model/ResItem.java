package com.hd.model;

import java.io.Serializable;

/**
 * One animation resource of the gift config XML: Id is the gift id.
 */
public class ResItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String url;
	public int version;

	public ResItem(int id, String name, String url, int version) {
		this.id = id;
		this.name = name;
		this.url = url;
		this.version = version;
	}
}
