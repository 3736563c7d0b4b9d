/*
 * Builds a list of ArticleItem objects, one for each element of the "data" array in a JSON object.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleList extends BaseModel {
	public LinkedList articles;

	public ArticleList(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObject) {
		// Reset before the null check, so each parse discards earlier items, and a null input
		// still leaves an empty, non-null list.
		articles = new LinkedList();
		if (jsonObject != null) {
			try {
				parseArticles(optJSONArray(jsonObject, "data"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	void parseArticles(JSONArray array) {
		if (null != array) {
			for (int i = 0; i < array.length(); i++) {
				ArticleItem info = new ArticleItem(JsonUtils.getJsonObjectAt(array, i));
				articles.add(info);
			}
		}
	}
}
