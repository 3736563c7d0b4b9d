/*
 * Static entry points for the app's server API. Each request method names a remote action, puts
 * its arguments into a key/value object, passes that object to an ApiRequest through
 * addSignedParams, logs the request and hands the request's parameter map to postRequest.
 * postRequest starts a new MapiCallThread per call, carrying a per-action wrapper built around the
 * caller's ResponseCallback, so every such method returns before any reply exists. checkAppVersion
 * and getRandomUser run an ApiTask with the caller's callback directly instead, and
 * runBackgroundTask only starts an IpLookupThread. The class holds no fields, so calls share no
 * state and need no particular order.
 */
package com.hd.api;

import android.text.TextUtils;

import com.b.event.Result;
import com.b.event.ResponseCallback;
import com.hd.chat.JsonUtils;
import com.hd.common.Logger;
import com.hd.model.GiftSendParams;
import com.hd.model.RequestParams;
import com.hd.model.SafeJsonObject;
import com.hd.model.SendMessageRequest;
import com.hd.util.StringUtil;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Utility holder with only static methods and no fields; nothing here needs an instance or any
 * setup call before use.
 */
public class ApiCalls {

    /**
     * Requests one page of a user's photo list. uid, page, pagesize and type are sent exactly as
     * given, with no range checks, so what a zero or negative page means is left to the server.
     */
    public static void sendSnsPhotoList(int uid, int page, int pagesize, int type, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsPhotoList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        params.put("type", type);
        // As in every builder below, params is filled completely before this call, and getParams
        // is read only after it.
        request.addSignedParams(params);
        // The log line is produced after the parameters are attached, using whatever
        // ApiRequest.toString renders; the same tag string is used by every method in this class.
        Logger.logInfo("---urlparam---", request.toString());
        // The caller's callback is not called here; it is wrapped in a per-action callback object
        // and reached only after the started thread completes the request.
        postRequest(request.getParams(), new SnsPhotoListCallback(callback), false);
    }

    /**
     * Fetches a page of anchors filtered by type; the argument order (type, page, pagesize)
     * differs from sendSnsPhotoList, so check callers when reordering parameters.
     */
    public static void sendMainAnchorType(int type, int page, int pagesize, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("MainAnchorType");
        SafeJsonObject params = new SafeJsonObject();
        params.put("type", type);
        params.put("page", page);
        params.put("pagesize", pagesize);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new MainAnchorTypeListener(callback), true);
    }

    /**
     * The caller chooses the remote action through name, so one builder and one NamedListListener
     * serve every list endpoint that takes uid, pagesize and page. An unknown name is still sent;
     * nothing here validates it.
     */
    public static void sendNamedList(int uid, int pagesize, int page, String name, ResponseCallback callback) {
        ApiRequest request = new ApiRequest(name);
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("pagesize", pagesize);
        params.put("page", page);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new NamedListListener(callback), true);
    }

    /**
     * Fans list of a user; type is passed through unchanged with no range check.
     */
    public static void sendLiveFansList(int type, int uid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveFansList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("type", type);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveFansListCallback(callback), true);
    }

    /**
     * Room music list for user uid in room rid; authkey is forwarded exactly as given, including
     * when it is null or empty.
     */
    public static void sendLiveMusicList(int uid, int rid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveMusicList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("rid", rid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveMusicListListener(callback), true);
    }

    /**
     * Posts a comment on the item identified by did; content is placed as given, without the
     * URL-encoding applied to musicname and nickname elsewhere in this class.
     */
    public static void sendSnsAddComment(int did, int uid, String authkey, String content, int toUserNum, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsAddComment");
        SafeJsonObject params = new SafeJsonObject();
        params.put("did", did);
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("content", content);
        // The reply target is optional: toUserNum 0 or negative leaves the key out entirely, while
        // toUserNum 12 adds tousernum=12.
        if(toUserNum > 0) {
            params.put("tousernum", toUserNum);
        }

        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsAddCommentCallback(callback), true);
    }

    /**
     * Requests a song in room rid; the song name is the only value here that is URL-encoded before
     * being stored.
     */
    public static void sendLiveDemandSongs(int uid, int rid, String authkey, String musicName, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveDemandSongs");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("rid", rid);
        params.put("authkey", authkey);
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+', so "my song" is stored as "my+song"; a null musicName makes encode throw
        // NullPointerException before any request starts.
        params.put("musicname", URLEncoder.encode(musicName));
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveDemandSongsListener(callback), true);
    }

    /**
     * Sends only uid; no authkey is included for this check.
     */
    public static void sendCheckActUser(int uid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("CheckActUser");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new CheckActUserListener(callback), true);
    }

    /**
     * Creates a payment order for usernum with amount money; the field set matches sendNamedOrder
     * and sendOrderWechat.
     */
    public static void sendOrderAlipay(int uid, String authkey, int usernum, int money, int rid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("OrderAlipay");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("usernum", usernum);
        params.put("money", money);
        // rid is optional: 0 or less omits it, so an order without a room context sends only uid,
        // authkey, usernum and money.
        if(rid > 0) {
            params.put("rid", rid);
        }

        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new OrderAlipayCallback(callback), true);
    }

    /**
     * Switches the active item for a user. Unlike every other builder here, the whole request
     * depends on type being present.
     */
    public static void sendSwitchMyZuoJia(int uid, String authkey, int rid, int acid, int userPropsId, String type, int actived, ResponseCallback callback) {
        ApiRequest request;
        // TextUtils.isEmpty treats both null and "" as empty; in that case no request is built,
        // nothing is logged and callback is never invoked, so callers waiting on it get no reply.
        if(!TextUtils.isEmpty(type)) {
            request = new ApiRequest("SwitchMyZuoJia");
            SafeJsonObject params = new SafeJsonObject();
            params.put("uid", uid);
            params.put("authkey", authkey);
            // rid, acid and userPropsId are each added only when positive, while type and actived
            // are always added; e.g. rid=0, acid=5, userPropsId=0 sends acid=5 plus uid, authkey,
            // type and actived.
            if(rid > 0) {
                params.put("rid", rid);
            }

            if(acid > 0) {
                params.put("acid", acid);
            }

            if(userPropsId > 0) {
                params.put("userPropsId", userPropsId);
            }

            params.put("type", type);
            params.put("actived", actived);
            request.addSignedParams(params);
            Logger.logInfo("---urlparam---", request.toString());
            postRequest(request.getParams(), new SwitchZuoJiaCallback(callback), true);
        }
    }

    /**
     * Same fields and the same rid>0 rule as sendOrderAlipay, but the action name comes from the
     * caller and every reply goes to NamedOrderCallback regardless of that name.
     */
    public static void sendNamedOrder(int uid, String authkey, int usernum, int money, int rid, String action, ResponseCallback callback) {
        ApiRequest request = new ApiRequest(action);
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("usernum", usernum);
        params.put("money", money);
        if(rid > 0) {
            params.put("rid", rid);
        }

        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new NamedOrderCallback(callback), true);
    }

    /**
     * Buys a VIP level; fixM and vipType are forwarded unchanged, with vipType stored under the
     * lower-case key viptype.
     */
    public static void sendVipBuy(int uid, String authkey, int fixM, int vipType, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("VipBuy");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("fixM", fixM);
        params.put("viptype", vipType);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new VipBuyListener(callback), true);
    }

    /**
     * Uses the shared Updateuserinfo action with only the sex field; sendUpdateNickname reaches
     * the same action with nickname instead, each reply going to its own callback type.
     */
    public static void sendUpdateSex(int uid, String authkey, int sex, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("Updateuserinfo");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("sex", sex);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UpdateSexCallback(callback), true);
    }

    /**
     * Registers cid for uid in room rid; rid is always sent here, even when 0, unlike the order
     * builders that drop a non-positive rid.
     */
    public static void sendSetPhoneCid(int uid, String authkey, int rid, String cid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SetPhoneCid");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("rid", rid);
        params.put("cid", cid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SetPhoneCidCallback(callback), true);
    }

    /**
     * Queries a user's ingot balance with uid and authkey only.
     */
    public static void sendGetIngot(int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("GetIngot");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new GetIngotListener(callback), true);
    }

    /**
     * Second use of the Updateuserinfo action, carrying nickname alone.
     */
    public static void sendUpdateNickname(int uid, String authkey, String nickname, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("Updateuserinfo");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        // The nickname goes through the same default-charset URLEncoder.encode as musicname, so
        // spaces become '+' and a null nickname throws before any request starts.
        params.put("nickname", URLEncoder.encode(nickname));
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UpdateNicknameCallback(callback), true);
    }

    /**
     * Both passwords are stored exactly as passed, without hashing or encoding here.
     */
    public static void sendUpdatePassword(int uid, String authkey, String oldPass, String newPass, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UpdatePassword");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("oldpass", oldPass);
        params.put("newpass", newPass);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UpdatePasswordCallback(callback), true);
    }

    /**
     * Posts a new feed entry; content is always sent, while the image and music paths are attached
     * only when present.
     */
    public static void sendSnsAddDynamic(int uid, String authkey, String content, String imgPath, String musicPath, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsAddDynamic");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("content", content);
        // The image and music paths are each added only when StringUtil.isEmpty reports them
        // non-empty, so a text-only post sends just uid, authkey and content.
        if(!StringUtil.isEmpty(imgPath)) {
            params.put("imgpath", imgPath);
        }

        if(!StringUtil.isEmpty(musicPath)) {
            params.put("musicpath", musicPath);
        }

        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsAddDynamicCallback(callback), true);
    }

    /**
     * Sends the ZuoJiaList action with an empty parameter object; listZuoJia sends the same action
     * but routes the reply to ZuoJiaListCallback instead of ZuoJiaListListener.
     */
    public static void sendZuoJiaList(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("ZuoJiaList");
        request.addSignedParams(new SafeJsonObject());
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new ZuoJiaListListener(callback), true);
    }

    /**
     * The caller builds the complete parameter object; it is handed to the request without any
     * keys added here.
     */
    public static void sendGrabSeat(SafeJsonObject json, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("GrabSeat");
        request.addSignedParams(json);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new GrabSeatListener(callback), true);
    }

    /**
     * Gift parameters arrive as a prebuilt RequestParams and go to the Sendgift action without any
     * keys added here.
     */
    public static void sendGift(RequestParams params, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("Sendgift");
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SendGiftCallback(callback), true);
    }

    /**
     * The local is named apiRequest because the parameter already uses the name request; the
     * SendMessageRequest is passed to addSignedParams in place of a SafeJsonObject.
     */
    public static void sendMessage(SendMessageRequest request, ResponseCallback callback) {
        ApiRequest apiRequest = new ApiRequest("SendMsg");
        apiRequest.addSignedParams(request);
        Logger.logInfo("---urlparam---", apiRequest.toString());
        postRequest(apiRequest.getParams(), new SendMsgCallback(callback), true);
    }

    /**
     * Takes a GiftSendParams object but sends it to the LiveOperateUser action, with the reply
     * going to LiveOperateUserCallback.
     */
    public static void sendLiveOperateUser(GiftSendParams giftParams, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveOperateUser");
        request.addSignedParams(giftParams);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveOperateUserCallback(callback), true);
    }

    /**
     * The photo id is a String here, whereas deleteSnsDynamic takes an int id; both go into the
     * same id key.
     */
    public static void sendSnsPhotoDel(String id, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsPhotoDel");
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsPhotoDelCallback(callback), true);
    }

    /**
     * The search text is put as given, without the URLEncoder step applied to musicname and
     * nickname.
     */
    public static void sendLiveSearchAnchor(String search, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveSearchAnchor");
        SafeJsonObject params = new SafeJsonObject();
        params.put("search", search);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SearchAnchorCallback(callback), true);
    }

    /**
     * Username and password are sent as plain parameters; no authkey exists yet at this point.
     */
    public static void sendUserLogin(String username, String password, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserLogin");
        SafeJsonObject params = new SafeJsonObject();
        params.put("username", username);
        params.put("password", password);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UserLoginCallback(callback), true);
    }

    /**
     * The sessImg argument is stored under the key sessimg alongside username and password.
     */
    public static void sendUserRegister(String username, String password, String sessImg, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserRegister");
        SafeJsonObject params = new SafeJsonObject();
        params.put("username", username);
        params.put("password", password);
        params.put("sessimg", sessImg);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UserRegisterListener(callback), true);
    }

    /**
     * Login through an external account, identified by openid and source, with nickname and avatar
     * sent as given.
     */
    public static void sendUserLoginThird(String openId, String nickname, String avatar, String source, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserLoginThird");
        SafeJsonObject params = new SafeJsonObject();
        params.put("openid", openId);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("source", source);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UserLoginThirdCallback(callback), true);
    }

    /**
     * Every caller in this class except checkAppVersion, getRandomUser and runBackgroundTask goes
     * through here; each call creates and starts a fresh MapiCallThread with args and the wrapped
     * callback, so concurrent requests never share a thread object.
     */
    private static void postRequest(HashMap args, ResponseCallback callback, boolean async) {
        MapiCallThread thread = new MapiCallThread(args, callback);
        thread.start();
    }

    /**
     * Package-private, so other classes in com.hd.api can use it. When r.data is non-null it is
     * replaced by JsonUtils.extractJson applied to its string form; a null data field is left
     * null. The same Result instance is changed and returned.
     */
    static Result transformBody(Result r) {
        if(r.data != null) {
            r.data = JsonUtils.extractJson(r.data.toString());
        }

        return r;
    }

    /**
     * Lists feed entries by page; takes the same four values as sendSnsPhotoList but sends them to
     * SnsDynamicList.
     */
    public static void listSnsDynamic(int uid, int page, int pagesize, int type, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsDynamicList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        params.put("type", type);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsDynamicListCallback(callback), true);
    }

    /**
     * Page of a user's music list; no type filter is sent, unlike the photo and feed lists.
     */
    public static void listSnsMusic(int uid, int page, int pagesize, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsMusicList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsMusicListCallback(callback), true);
    }

    /**
     * Sends ingots in room rid; rid is always included even when 0.
     */
    public static void sendIngot(int rid, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SendIngot");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("rid", rid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SendIngotListener(callback), true);
    }

    /**
     * Public profile lookup that sends only uid, with no authkey.
     */
    public static void viewUserInfo(int uid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserInfoView");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UserInfoCallback(callback), true);
    }

    /**
     * Same fields and rid>0 rule as sendOrderAlipay, differing only in the OrderWechat action and
     * its callback.
     */
    public static void sendOrderWechat(int uid, String authkey, int usernum, int money, int rid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("OrderWechat");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("usernum", usernum);
        params.put("money", money);
        if(rid > 0) {
            params.put("rid", rid);
        }

        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new OrderWechatCallback(callback), true);
    }

    /**
     * year and month are sent unchanged, with month stored under the key mon; there is no check
     * that month is within 1 to 12.
     */
    public static void sendMonthlySignIn(int uid, String authkey, int year, int month, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserErverdaySignIn");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("year", year);
        params.put("mon", month);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new MonthlySignInCallback(callback), true);
    }

    /**
     * Removes the cid registration for uid in room rid; it carries no cid value, unlike
     * sendSetPhoneCid and updatePhoneCid.
     */
    public static void deletePhoneCid(int uid, String authkey, int rid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("DelPhoneCid");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("rid", rid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new DelPhoneCidCallback(callback), true);
    }

    /**
     * Feedback sends uid and content only, with no authkey.
     */
    public static void sendFeedback(int uid, String content, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserFeedBack");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("content", content);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new FeedbackCallback(callback), true);
    }

    /**
     * Polls an order by the ordercode value, forwarded as given.
     */
    public static void getOrderStatus(int uid, String authKey, String orderCode, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("OrderStatus");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authKey);
        params.put("ordercode", orderCode);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new OrderStatusCallback(callback), true);
    }

    /**
     * Parameterless request; only the empty object goes to addSignedParams.
     */
    public static void listLiveOtherFace(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveOtherFace");
        request.addSignedParams(new SafeJsonObject());
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveOtherFaceListener(callback), true);
    }

    /**
     * Same shape as sendSnsPhotoDel: String id, uid and authkey, sent to SnsMusicDel.
     */
    public static void deleteSnsMusic(String id, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsMusicDel");
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsMusicDelCallback(callback), true);
    }

    /**
     * userNums is a single String placed as-is; any list formatting must already be applied by the
     * caller.
     */
    public static void listAnchors(String userNums, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("AnchorList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("usernums", userNums);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new AnchorListListener(callback), true);
    }

    /**
     * Comments for the item did, paged; no uid or authkey is sent.
     */
    public static void listSnsComments(int did, int page, int pagesize, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsCommentList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("did", did);
        params.put("page", page);
        params.put("pagesize", pagesize);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsCommentListCallback(callback), true);
    }

    /**
     * The key is follwerId exactly as written; cancelFollow uses the same key, so both must change
     * together or not at all.
     */
    public static void addFollow(int followerId, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("AddFollow");
        SafeJsonObject params = new SafeJsonObject();
        params.put("follwerId", followerId);
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new AddFollowListener(callback), true);
    }

    /**
     * num is the only parameter and is forwarded unchanged.
     */
    public static void getMainAnchorWralth(int num, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("MainAnchorWralth");
        SafeJsonObject params = new SafeJsonObject();
        params.put("num", num);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new MainAnchorWralthListener(callback), true);
    }

    /**
     * Purchase carries both money and fixM along with the item id; none of them is range-checked
     * here.
     */
    public static void buyZuoJia(int uid, String authkey, int money, int id, int fixM, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("ZuoJiaBuy");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("money", money);
        params.put("id", id);
        params.put("fixM", fixM);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new ZuoJiaBuyListener(callback), true);
    }

    /**
     * Here the log line is written before any parameters are attached, so it reflects the request
     * before addSignedParams runs.
     */
    public static void getNewSnsDynamic(int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("GetNewSnsDynamic");
        Logger.logInfo("---urlparam---", request.toString());
        // Current time in whole seconds narrowed to int: 1,700,000,000,123 ms becomes
        // 1,700,000,000. The cast wraps to a negative value once seconds exceed Integer.MAX_VALUE
        // (2,147,483,647).
        int time = (((int)(System.currentTimeMillis() / 1000)));
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("time", time);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        postRequest(request.getParams(), new NewSnsDynamicCallback(callback), true);
    }

    /**
     * imgStr is put into a single parameter unchanged, so the whole image payload travels inside
     * the parameter map.
     */
    public static void uploadAvatar(int uid, String authKey, String imgStr, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UploadAvatar");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authKey);
        params.put("imgstr", imgStr);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UploadAvatarCallback(callback), true);
    }

    /**
     * Unlike most methods, this does not go through postRequest: it runs an ApiTask and hands it
     * the caller's callback directly, with no per-action wrapper.
     */
    public static void checkAppVersion(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("AppEedition");
        request.addSignedParams(new SafeJsonObject());
        Logger.logInfo("---urlparam---", request.toString());
        // execute receives an empty Void array, so the task is given all its input through the
        // constructor.
        ApiTask task = new ApiTask(request.getParams(), callback);
        task.execute(new Void[0]);
    }

    /**
     * Mirrors addFollow with the same follwerId key and the CancleFollow action.
     */
    public static void cancelFollow(int followerId, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("CancleFollow");
        SafeJsonObject params = new SafeJsonObject();
        params.put("follwerId", followerId);
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new CancelFollowListener(callback), true);
    }

    /**
     * Song list for room rid, with rid as the only parameter.
     */
    public static void listLiveSongs(int rid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveSongList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("rid", rid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveSongListListener(callback), true);
    }

    /**
     * Reads sign-in status without signing in; userSignIn performs the sign-in with the same two
     * fields.
     */
    public static void checkUserSignIn(int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("CheckUserSignIn");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new CheckUserSignInCallback(callback), true);
    }

    /**
     * Replaces the cid for uid; no rid is sent, unlike sendSetPhoneCid and deletePhoneCid.
     */
    public static void updatePhoneCid(int uid, String authkey, String cid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UpdatePhoneCid");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("cid", cid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UpdatePhoneCidCallback(callback), true);
    }

    /**
     * Like checkAppVersion, this runs an ApiTask that receives the caller's callback unwrapped
     * instead of going through postRequest.
     */
    public static void getRandomUser(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserRand");
        request.addSignedParams(new SafeJsonObject());
        Logger.logInfo("---urlparam---", request.toString());
        ApiTask task = new ApiTask(request.getParams(), callback);
        task.execute(new Void[0]);
    }

    /**
     * Live list query; usernum and uid are always sent.
     */
    public static void listLives(int userNum, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("usernum", userNum);
        params.put("uid", uid);
        // authkey is left out only when null; an empty string is still sent as authkey.
        if(authkey != null) {
            params.put("authkey", authkey);
        }

        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveListCallback(callback), true);
    }

    /**
     * Viewer list for room rid, with rid as the only parameter.
     */
    public static void listLiveUsers(int rid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("LiveUserList");
        SafeJsonObject params = new SafeJsonObject();
        params.put("rid", rid);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new LiveUserListListener(callback), true);
    }

    /**
     * Performs the sign-in for uid using the same fields that checkUserSignIn sends.
     */
    public static void userSignIn(int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserSignIn");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new UserSignInCallback(callback), true);
    }

    /**
     * picUrl goes under the key pic_url, the only underscore key in this class.
     */
    public static void addSnsPhoto(int uid, String authkey, String picUrl, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsPhotoAdd");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("pic_url", picUrl);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsPhotoAddCallback(callback), true);
    }

    /**
     * Parameterless request for the gift catalogue.
     */
    public static void listGifts(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("GiftList");
        request.addSignedParams(new SafeJsonObject());
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new GiftListListener(callback), true);
    }

    /**
     * Deletes a feed entry; id is an int here, unlike the String ids of the photo and music
     * deletes.
     */
    public static void deleteSnsDynamic(int id, int uid, String authkey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsDynamicDel");
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        params.put("uid", uid);
        params.put("authkey", authkey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsDynamicDelCallback(callback), true);
    }

    /**
     * The request is logged before params are built and attached, so the log line reflects the
     * request without uid.
     */
    public static void listAristocrats(int uid, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("AristocratList");
        Logger.logInfo("---urlparam---", request.toString());
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        request.addSignedParams(params);
        postRequest(request.getParams(), new AristocratListCallback(callback), true);
    }

    /**
     * Lists the items a user owns; switching among them goes through sendSwitchMyZuoJia.
     */
    public static void listMyZuoJia(int uid, String authKey, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("MyZuoJia");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authKey);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new MyZuoJiaCallback(callback), true);
    }

    /**
     * type is a String here and is forwarded unchanged with uid and authkey.
     */
    public static void getDayNum(int uid, String authkey, String type, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("UserGetDaynum");
        SafeJsonObject params = new SafeJsonObject();
        params.put("uid", uid);
        params.put("authkey", authkey);
        params.put("type", type);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new DayNumCallback(callback), true);
    }

    /**
     * Same ZuoJiaList action and empty parameters as sendZuoJiaList, but with ZuoJiaListCallback
     * as the wrapper.
     */
    public static void listZuoJia(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("ZuoJiaList");
        request.addSignedParams(new SafeJsonObject());
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new ZuoJiaListCallback(callback), true);
    }

    /**
     * Sends only the photo id, with no uid or authkey.
     */
    public static void clickSnsPhoto(int id, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsPhotoAddclick");
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsPhotoClickCallback(callback), true);
    }

    /**
     * No ApiRequest is built and nothing is logged; this starts an IpLookupThread with the
     * caller's callback and returns at once.
     */
    public static void runBackgroundTask(ResponseCallback callback) {
        IpLookupThread thread = new IpLookupThread(callback);
        thread.start();
    }

    /**
     * Same shape as clickSnsPhoto, differing only in the SnsMusicAddClick action and its callback.
     */
    public static void clickSnsMusic(int id, ResponseCallback callback) {
        ApiRequest request = new ApiRequest("SnsMusicAddClick");
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        request.addSignedParams(params);
        Logger.logInfo("---urlparam---", request.toString());
        postRequest(request.getParams(), new SnsMusicClickCallback(callback), true);
    }

    /**
     * Parameterless request for the activity list.
     */
    public static void listActivities(ResponseCallback callback) {
        ApiRequest request = new ApiRequest("ActivityList");
        // Logging comes before addSignedParams here, so the log line reflects the request before
        // its (empty) parameters are attached.
        Logger.logInfo("---urlparam---", request.toString());
        request.addSignedParams(new SafeJsonObject());
        postRequest(request.getParams(), new ActivityListCallback(callback), true);
    }
}
