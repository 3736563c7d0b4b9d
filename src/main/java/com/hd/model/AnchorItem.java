/*
 * Holds one anchor or video entry read from JSON. parse copies room, user, cover and video keys
 * into public fields. getCoverByType and getDisplayName then pick which image and which label to
 * show for a given listing type.
 */
package com.hd.model;

import org.json.JSONObject;

public class AnchorItem extends BaseModel {

	public int rid;
	public int usernum;
	public int uid;
	public String nickname;
	public String avatar;
	public String roomPlacard;

	public String roomImg;
	public String roomStar;
	public int roomHot;
	public int openStatic;
	public int roomCount;
	public String roomImgStyle;

	/**
	 * credit and wealth are read as long, unlike the int counters around them.
	 */
	public long credit;
	public long wealth;
    public String modelAnchorCover;
    public String homeImg;

	public int id;
	public int did;
	public String type;
	public String name;
	public String description;
	public String url;
	public int filesize;
	public int playTime;
	public String cover;
	public int commentCount;
	public int click;
	public String like;

	public int clickCount;


	public AnchorItem(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		// A null object leaves every field at its earlier value. Each opt call passes the field's
		// current value as the default argument.
		if (json != null) {
			rid = optInt(json, "rid", rid);
			usernum = optInt(json, "usernum", usernum);
			uid = optInt(json, "uid", uid);
			nickname = optString(json, "nickname", nickname);
			avatar = optString(json, "avatar", avatar);
			// This field is read from the key "roomplaccard", not from a key matching the field's
			// own name.
			roomPlacard = optString(json, "roomplaccard", roomPlacard);
			roomImg = optString(json, "roomimg", roomImg);
			roomStar = optString(json, "roomstar", roomStar);
			roomHot = optInt(json, "roomhot", roomHot);
			openStatic = optInt(json, "openstatic", openStatic);
			roomCount = optInt(json, "roomcount", roomCount);
			roomImgStyle = optString(json, "roomimgstyle", roomImgStyle);
			credit = optLong(json, "credit", credit);
			wealth = optLong(json, "wealth", wealth);

            modelAnchorCover = optString(json, "model_anchor_cover", modelAnchorCover);
            homeImg = optString(json, "home_img", homeImg);

			id = optInt(json, "id", id);
			did = optInt(json, "did", did);
			type = optString(json, "type", type);
			name = optString(json, "name", name);
			description = optString(json, "description", description);
			url = optString(json, "url", url);
			filesize = optInt(json, "filesize", filesize);
			playTime = optInt(json, "play_time", playTime);
			cover = optString(json, "cover", cover);
			commentCount = optInt(json, "comment_count", commentCount);
			click = optInt(json, "click", click);
			like = optString(json, "like", like);
			// clickCount comes from "clickcount" and is kept apart from click, which comes from
			// "click".
			clickCount = optInt(json, "clickcount", clickCount);



		}

		return null;
	}

    //selectType = Model,Recom,Artist;
    public String getCoverByType(String selectType){
        // Matching is exact and case-sensitive. "Model" gives modelAnchorCover, "Recom" gives
        // homeImg, "Artist" gives cover, and any other string gives roomImg. A null selectType
        // throws NullPointerException.
        if(selectType.equals("Model")){
            return modelAnchorCover;
        }else if(selectType.equals("Recom")){
            return homeImg;
        }else if(selectType.equals("Artist")){	//Artist
            return cover;
        }else{
            return roomImg;
        }
    }

	//selectType == "Artist" ,show description
	public String getDisplayName(String selectType){
		// Only "Artist" shows description; every other type, for example "Model", shows nickname.
		// A null selectType throws.
		return selectType.equals("Artist") ? description : nickname;
	}
}
