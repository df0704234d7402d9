/*
 * Wraps each server endpoint in a static method that turns its arguments into a RequestParams,
 * picks a path and an HTTP verb, and hands both, with the caller's ResponseHandler, to
 * ApiHttpClient.post or ApiHttpClient.get. Replies come back only through that handler. The class
 * keeps no fields of its own, and most calls build a fresh request. A few instead send on a
 * RequestParams made by the caller, sometimes after adding the session token from AppContext. Two
 * upload methods first shrink the chosen picture through BitmapUtil.Compressor, and one method is
 * given a full URL instead of a server path.
 */
package app.texas.com.devilfishhouse.http;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.myUtils.BitmapUtil;
import app.texas.com.devilfishhouse.myUtils.WLogger;

import com.loopj.android.http.RequestParams;
import com.garrolor.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Every member is static and none reads or writes shared fields, so, as far as this class goes,
 * the methods can be called in any order. Each result or failure lands only in the ResponseHandler
 * passed to that call; nothing here checks a reply or retries.
 */
public class Api {

    //获取验证码
    public static void sendCode(ResponseHandler handler, String moblie) {
        // Only the number is sent, under the key "mobile"; the misspelled argument name has no
        // effect on the key.
        RequestParams params = new RequestParams();
        params.put("mobile", moblie);
        ApiHttpClient.post("/api/sendCode", params, handler);
    }

    //注册
    public static void register(ResponseHandler handler, String mobile, String pwd, String code, String qing, String smsCode) {
        // Argument names do not match the keys: pwd goes as "password", code as "payCode", qing as
        // "refereeMobile" and smsCode as "code". Both code arguments are Strings, so swapping them
        // at a call site compiles and silently sends each value under the other key.
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", pwd);
        // "payCode" is the Alipay account (et_zfb), "refereeMobile" the inviter's number, "code" the SMS code for the server to check.
        params.put("payCode", code);
        params.put("refereeMobile", qing);
        params.put("code", smsCode);
        ApiHttpClient.post("/api/register", params, handler);
    }

    //极控拍
    public static void loginJKp(ResponseHandler handler, RequestParams params) {
        // The caller builds the whole RequestParams and this only fixes the path, so every field
        // the endpoint needs must already be in params.
        ApiHttpClient.post("/api/getOpenPicList", params, handler);
    }

    //登录
    public static void login(ResponseHandler handler, RequestParams params) {
        // As with loginJKp, the caller's params object is posted unchanged, so the credential keys
        // are chosen at the call site, not here.
        ApiHttpClient.post("/api/login", params, handler);
    }

    //获取卡券
    public static void getCoupon(ResponseHandler handler, String id) {
        // pageNum is fixed at 1 and pageSize at 10000, so the coupons are asked for as one large
        // page and the caller has no paging control.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        ApiHttpClient.post("/api/getUserCoupon", params, handler);
    }

    //记录个人点赞
    public static void putlow(ResponseHandler handler, RequestParams params, int id, int type) {
        // id and type travel in the query string, while params is sent as the request's
        // parameters. Only type 1 and type 2 make a request; any other type sends nothing, and the
        // handler then gets no callback at all.
        if (type == 1) {
            ApiHttpClient.post("api/pointEstate?id=" + id + "&type=1", params, handler);
        }
        if (type == 2) {
            ApiHttpClient.post("api/pointEstate?id=" + id + "&type=2", params, handler);
        }
    }

    //记录浏览量
    public static void putvideolow(ResponseHandler handler, RequestParams params, int id, int type, int order) {
        // Types 2 and 3 add order to the query, while type 1 sends only id and type and ignores
        // order. For example, id 7, type 3, order 2 gives "api/addLookNum?id=7&type=3&order=2",
        // and type 1 with the same values gives "api/addLookNum?id=7&type=1". Any other type sends
        // nothing.
        if (type == 2) {
            ApiHttpClient.post("api/addLookNum?id=" + id + "&type=2&order=" + order, params, handler);
        }
        if (type == 3) {
            ApiHttpClient.post("api/addLookNum?id=" + id + "&type=3&order=" + order, params, handler);
        }
        if (type == 1) {
            ApiHttpClient.post("api/addLookNum?id=" + id + "&type=1", params, handler);
        }

    }

    /**
     * 获取新房列表
     *
     * @param handler
     * @param name
     * @param pageNum
     * @param pageSize
     * @param houseType
     * @param lowPrice
     * @param hightPrice
     */
    public static void getNewHouseList(ResponseHandler handler, String name, int pageNum, int pageSize, String houseType, double lowPrice, double hightPrice, String quyu) {
        // name is always put, even when null or empty. houseType and quyu are put only when
        // non-empty, so blank filters drop out of the request entirely.
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(houseType)) {
            params.put("houseType", houseType);
        }
        // A lowPrice of -1 or lower means no price filter, and neither bound is sent; zero still
        // passes this test. If lowPrice is exactly 40000.0, only lowPrice is sent and hightPrice
        // is dropped; any other value sends both. Examples: (10000, 20000) sends both, (40000, 0)
        // sends lowPrice=40000 alone, and (-1, 20000) sends neither.
        if (lowPrice > -1) {
            if (lowPrice == 40000.0) {
                params.put("lowPrice", lowPrice);
            } else {
                params.put("lowPrice", lowPrice);
                params.put("hightPrice", hightPrice);
            }
        }
        if (!TextUtils.isEmpty(quyu)) {
            params.put("quyu", quyu);
        }
        // Logs the finished params just before posting, so the log shows exactly which keys the
        // filter and price checks let through.
        WLogger.line("" + params);
        ApiHttpClient.post("/api/getNewHouseList", params, handler);
    }

    /**
     * 获取活动列表
     *
     * @param handler
     * @param pageNum
     * @param pageSize
     */
    public static void getActionHouseList(ResponseHandler handler, int pageNum, int pageSize) {
        // Only paging is sent; this list takes no filter arguments.
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/getPromotionHouseList", params, handler);
    }

    /**
     * 获取二手房列表
     *
     * @param handler
     * @param title
     * @param pageNum
     * @param pageSize
     * @param houseType
     * @param lowPrice
     * @param hightPrice
     */
    public static void getOldHouseList(ResponseHandler handler, String title, int pageNum, int pageSize, String houseType, int lowPrice, int hightPrice, String quyu) {
        // Same shape as getNewHouseList, with three differences: prices are ints, the search text
        // goes under "title" instead of "name", and the log uses WLogger.log instead of
        // WLogger.line.
        RequestParams params = new RequestParams();
        params.put("title", title);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(houseType)) {
            params.put("houseType", houseType);
        }
        // Here zero already disables the price filter, unlike getNewHouseList where only -1 or
        // lower does, so a lowPrice of 0 sends no bounds. A lowPrice of exactly 300 sends lowPrice
        // alone, and any other positive value sends both. Examples: (100, 200) sends both, (300,
        // 0) sends lowPrice=300 only, and (0, 200) sends neither.
        if (lowPrice > 0) {
            if (lowPrice == 300) {
                params.put("lowPrice", lowPrice);
            } else {
                params.put("lowPrice", lowPrice);
                params.put("hightPrice", hightPrice);
            }
        }
        if (!TextUtils.isEmpty(quyu)) {
            params.put("quyu", quyu);
        }
        WLogger.log("参数：" + params.toString());
        ApiHttpClient.post("/api/getSecondHouseList", params, handler);
    }

    /**
     * 修改用户信息
     *
     * @param handler
     * @param pic
     * @param nickname
     */
    public static void saveUserInfo(ResponseHandler handler, String pic, String nickname) {
        // Both fields are put as given, with no emptiness check. pic is sent as a String, not as a
        // file part like in uploadLogo and updateIcon.
        RequestParams params = new RequestParams();
        params.put("pic", pic);
        params.put("nickname", nickname);
        ApiHttpClient.post("/api/updateUser", params, handler);
    }

    /**
     * 获取我的钱包
     *
     * @param handler
     */
    public static void getMywalletMoney(ResponseHandler handler, String id, int pageNum, int pageSize) {
        // Unlike getCoupon, paging here is left to the caller. The user id is sent as text under
        // "id".
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("id", id);
        ApiHttpClient.post("/api/queryBalance", params, handler);
    }

    /**
     * 我的订单
     *
     * @param handler
     * @param id
     */
    public static void myOrder(ResponseHandler handler, String id, int pageNum, int pageSize) {
        // Posts to the "getMyPublishList" path with the caller's user id and paging, whatever the
        // method's name suggests.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/getMyPublishList", params, handler);
    }

    /**
     * 详情-新房
     *
     * @param handler
     * @param id
     */
    public static void getNewHouseInfo(ResponseHandler handler, int id) {
        // The new-house detail takes an int id while getOldHouseInfo takes a String, so ids from
        // the two lists need converting before they can be passed across.
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/getHouseDetail", params, handler);
    }

    /**
     * 详情-二手
     *
     * @param handler
     * @param id
     */
    public static void getOldHouseInfo(ResponseHandler handler, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/getSecondHouseDetail", params, handler);
    }

    /**
     * 金融列表
     *
     * @param handler
     * @param pageNum
     * @param pageSize
     */
    public static void getFinacialList(ResponseHandler handler, int pageNum, int pageSize) {
        // As in getNews and getMyHouseList, only pageNum and pageSize are sent, so nothing here
        // narrows the list beyond paging.
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/getFinancialProduct", params, handler);
    }

    public static void getNews(ResponseHandler handler, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/getNews", params, handler);
    }

    public static void getMyHouseList(ResponseHandler handler, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/getMyHouseList", params, handler);
    }

    public static void saveAppointSeeHouse(ResponseHandler handler, long estateId, String appointTime, String contacts, String phone) {
        // estateId is a long. appointTime is passed as a String in whatever format the caller
        // built, since nothing here parses or checks it.
        RequestParams params = new RequestParams();
        params.put("estateId", estateId);
        params.put("appointTime", appointTime);
        params.put("contacts", contacts);
        params.put("phone", phone);
        ApiHttpClient.post("/api/saveAppointSeeHouse", params, handler);
    }

    public static void saveCustomerReport(ResponseHandler handler, long estateId, String customerName, String customerPhone, String seeHouseTime, String remark, Integer companyId) {
        // companyId is an Integer object rather than an int. remark and the customer fields are
        // not checked, so empty values still go out.
        RequestParams params = new RequestParams();
        params.put("estateId", estateId);
        params.put("customerName", customerName);
        params.put("customerPhone", customerPhone);
        params.put("seeHouseTime", seeHouseTime);
        params.put("remark", remark);
        params.put("companyId", companyId);
        ApiHttpClient.post("/api/saveCustomerReport", params, handler);
    }


    /**
     * 上传头像
     *
     * @param handler
     * @param path
     */
    public static void uploadLogo(ResponseHandler handler, String path) {
        // A null or empty path leaves file as null. Otherwise the picture is compressed through
        // BitmapUtil.Compressor before upload, with a fresh BitmapFactory.Options for each call.
        RequestParams params = new RequestParams();
        File  file = null;
        if (!StringUtil.isEmpty(path)) {
            file = BitmapUtil.Compressor.compressImage(new File(path),
                    60 * 1000L, 300,
                    1000, 1000, null,
                    new BitmapFactory.Options(), true);
        }
        // The size log runs only for a non-null file; file.length() is the size of the compressed
        // file in bytes.
        if (file != null)
            WLogger.log("file大小=" + file.length());
        // RequestParams.put with a File declares FileNotFoundException. Here it is only printed,
        // and the post below runs whether or not the file part was added.
        try {
            params.put("file", file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // This differs from updateIcon only in the path: "api/uploadLogo" without a leading slash,
        // against "/api/upload".
        ApiHttpClient.post("api/uploadLogo", params, handler);
    }

    /**
     * 房屋委托
     *
     * @param handler
     * @param floor
     * @param demand
     * @param area
     * @param totalPrice
     * @param remark
     * @param type
     * @param longitude
     * @param latitude
     * @param village
     */
    public static void saveHousing(ResponseHandler handler, String floor, String demand, String area, String totalPrice, String remark, int type, double longitude, double latitude, String village) {
        // Argument names and keys differ: floor goes out as "halls". "purchaseArea" is always an
        // empty string and is not taken from any argument. area, totalPrice and remark are
        // Strings, so no number formatting happens here.
        RequestParams params = new RequestParams();
        params.put("halls", floor);
        params.put("demand", demand);
        params.put("purchaseArea", "");
        params.put("area", area);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("totalPrice", totalPrice);
        params.put("remark", remark);
        params.put("type", type);
        params.put("village", village);
        ApiHttpClient.post("/api/saveHousing", params, handler);
    }

    /**
     * 滴滴列表
     *
     * @param handler
     * @param pageNum
     * @param pageSize
     */
    public static void getDidiList(ResponseHandler handler, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/getRobableList", params, handler);
    }

    /**
     * 抢单
     *
     * @param handler
     * @param housingId
     */
    public static void robOrder(ResponseHandler handler, long housingId) {
        // housingId is a long here, while getOrderListByHousingId sends the same key from a
        // String.
        RequestParams params = new RequestParams();
        params.put("housingId", housingId);
        ApiHttpClient.post("/api/robOrder", params, handler);
    }

    public static void updateIcon(ResponseHandler handler, String path) {
        // Repeats uploadLogo's compress, log and put steps with the same numbers, so a change to
        // the compression settings has to be made in both methods.
        RequestParams params = new RequestParams();
        File  file = null;
        if (!StringUtil.isEmpty(path)) {
            file = BitmapUtil.Compressor.compressImage(new File(path),
                    60 * 1000L, 300,
                    1000, 1000, null,
                    new BitmapFactory.Options(), true);
        }
        if (file != null)
            WLogger.log("file大小=" + file.length());
        try {
            params.put("file", file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ApiHttpClient.post("/api/upload", params, handler);
    }

    public static void getIndexData(ResponseHandler handler) {
        // An empty RequestParams is still passed, because every ApiHttpClient call in this class
        // takes one.
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/getIndexData", params, handler);
    }

    /**
     * 注册经纪人
     *
     * @param handler
     * @param name
     * @param identifyPic
     * @param longitude
     * @param latitude
     * @param intro
     * @param mobile
     */
    public static void registbroke(ResponseHandler handler, String name, String identifyPic, double longitude, double latitude, String intro, String mobile) {
        // identifyPic is a String, so the ID picture is sent as whatever reference the caller
        // holds, not as a file part.
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("identifyPic", identifyPic);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("intro", intro);
        ApiHttpClient.post("/api/applyAgent", params, handler);
    }

    public static void getNearbyService(ResponseHandler handler, double longitude, double latitude) {
        // Only the coordinates vary. The radius is fixed as the text "100000" under the key
        // "raidus", so callers cannot change the search range through this method.
        RequestParams params = new RequestParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("raidus", "100000");
        ApiHttpClient.post("/api/getNearbyServiceList", params, handler);
    }

    public static void mySubordinate(ResponseHandler handler, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/mySubordinate", params, handler);
    }


    public static void getOrderListByHousingId(ResponseHandler handler, String housingId) {
        RequestParams params = new RequestParams();
        params.put("housingId", housingId);
        ApiHttpClient.post("/api/getOrderListByHousingId", params, handler);
    }

    /**
     * This is one of two createOrder overloads. It sends a single long orderId to
     * /api/createOrder; the other builds a payment order at /api/pay/createOrder.
     */
    public static void createOrder(ResponseHandler handler, long orderId) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiHttpClient.post("/api/createOrder", params, handler);
    }

    public static void getStoreAgentList(ResponseHandler handler, String storeId) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post("/api/getStoreAgentList", params, handler);
    }

    public static void getHouseListByAgentId(ResponseHandler handler, String agentId) {
        RequestParams params = new RequestParams();
        params.put("agentId", agentId);
        ApiHttpClient.post("/api/getHouseListByAgentId", params, handler);
    }

    public static void saveSecondHouse(ResponseHandler handler, String title, String price,
                                       String household, String area, String floor, String houseType, String decoration, String years, String property, String village, double longitude,
                                       double latitude, String des, String pic, String quyu, String huxing, String gongnuan, String jishuifangshi, String chaoxiang, String contactsmobile, int id) {

        // Apart from the extra "xiaoqu" key and the missing "id", the keys match
        // updateSecondHouse, so a new house field usually has to be added in both methods.
        RequestParams params = new RequestParams();
        params.put("title", title);
        // title is sent twice, as "title" and as "xiaoqu", and id goes only as "xiaoquid".
        params.put("xiaoqu", title);
        params.put("xiaoquid", id);
        params.put("price", price);
        params.put("household", household);
        params.put("area", area);
        params.put("floor", floor);
        params.put("houseType", houseType);
        params.put("decoration", decoration);
        params.put("years", years);
        params.put("property", property);
        params.put("village", village);
        params.put("des", des);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pic", pic);
        params.put("quyu", quyu);
        params.put("huxing", huxing);
        params.put("gongnuan", gongnuan);
        params.put("jishuifangshi", jishuifangshi);
        params.put("chaoxiang", chaoxiang);
        params.put("contactsmobile", contactsmobile);
        ApiHttpClient.post("/api/saveSecondHouse", params, handler);
    }

    public static void updateSecondHouse(ResponseHandler handler, String title, String price,
                                         String household, String area, String floor, String houseType, String decoration, String years, String property, String village, double longitude,
                                         double latitude, String des, String pic, String quyu, String huxing, String gongnuan, String jishuifangshi, String chaoxiang, String contactsmobile, int id, int xiaoquid) {

        // Here id and xiaoquid are two separate int arguments at the end of the list. Swapping
        // them at a call site compiles, because both are ints, and silently sends each under the
        // other key.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("xiaoquid", xiaoquid);
        params.put("title", title);
        params.put("price", price);
        params.put("household", household);
        params.put("area", area);
        params.put("floor", floor);
        params.put("houseType", houseType);
        params.put("decoration", decoration);
        params.put("years", years);
        params.put("property", property);
        params.put("village", village);
        params.put("des", des);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pic", pic);
        params.put("quyu", quyu);
        params.put("huxing", huxing);
        params.put("gongnuan", gongnuan);
        params.put("jishuifangshi", jishuifangshi);
        params.put("chaoxiang", chaoxiang);
        params.put("contactsmobile", contactsmobile);
        ApiHttpClient.post("/api/updateSecondHouse", params, handler);
    }

    public static void changeBroke(ResponseHandler handler, String reason) {
        RequestParams params = new RequestParams();
        params.put("reason", reason);
        ApiHttpClient.post("/api/applyChangeAgent", params, handler);
    }


    public static void forgetPassword(ResponseHandler handler, String mobile, String code,
                                      String newpwd) {
        // The arguments arrive as mobile, code, newpwd, and the new password goes under
        // "newpassword", not "password" as in register.
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("newpassword", newpwd);
        params.put("code", code);
        ApiHttpClient.post("/api/forgetPwd", params, handler);
    }

    public static void checkCoupon(ResponseHandler handler, String estateId, String type) {
        // estateId and type are both Strings, so no number conversion happens before sending.
        RequestParams params = new RequestParams();
        params.put("estateId", estateId);
        params.put("type", type);
        ApiHttpClient.post("/api/getCouponListByEstateId", params, handler);
    }

    public static void getHouseCoupon(ResponseHandler handler, String couponId) {
        RequestParams params = new RequestParams();
        params.put("couponId", couponId);
        ApiHttpClient.post("/api/receiveCoupon", params, handler);
    }

    public static void getMyOder(ResponseHandler handler, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/getUserOder", params, handler);
    }

    public static void getMycustomeBaobei(ResponseHandler handler, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/myCustomerReportList", params, handler);
    }

    public static void getHeadLineInfo(ResponseHandler handler, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/getNewsDetail", params, handler);
    }

    /**
     * num is sent as text under "amount", so any number formatting is the caller's job. withdrawal
     * posts a separate path that also carries a type.
     */
    public static void widthDraw(ResponseHandler handler, String num) {
        RequestParams params = new RequestParams();
        params.put("amount", num);
        ApiHttpClient.post("/api/ApplyWithdraw", params, handler);
    }

    public static void deleteMyhouse(ResponseHandler handler, Long id) {
        // id is a boxed Long and goes out under "houseId", not "id".
        RequestParams params = new RequestParams();
        params.put("houseId", id);
        ApiHttpClient.post("/api/deleteMyHouse", params, handler);
    }

    public static void setUpCustomerReport(ResponseHandler handler, int reportId, String remark,
                                           int customerFlag) {
        // reportId goes as "id", remark as "flagremark" and customerFlag as "flag".
        RequestParams params = new RequestParams();
        params.put("id", reportId);
        params.put("flagremark", remark);
        params.put("flag", customerFlag);
        ApiHttpClient.post("/api/setUpCustomerReport", params, handler);
    }

    public static void deleteStoreAgent(ResponseHandler handler, int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/delStoreAgent", params, handler);
    }

    public static void getTuijianList(ResponseHandler handler) {
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/getTuijianList", params, handler);
    }

    public static void likeHouse(ResponseHandler handler, String secondId) {
        RequestParams params = new RequestParams();
        // Integer.valueOf parses secondId before anything is sent, so a null or non-numeric id
        // throws NumberFormatException here and no request is made. cancleLikeHouse sends the same
        // key as the raw String instead.
        params.put("secondid", Integer.valueOf(secondId));
        ApiHttpClient.post("/api/myCare", params, handler);
    }

    public static void cancleLikeHouse(ResponseHandler handler, String secondId) {
        RequestParams params = new RequestParams();
        params.put("secondid", secondId);
        ApiHttpClient.post("/api/myCancelCare", params, handler);
    }

    public static void getMylikeHouseList(ResponseHandler handler, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/myCareList", params, handler);
    }

    public static void getMyStoreAgentList(ResponseHandler handler, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/myStoreAgentList", params, handler);
    }

    public static void addBroken(ResponseHandler handler, String name, String nickname, String mobile, String yanzheng, String password, int sex, String qing) {
        // Keys differ from argument names: name is "username", yanzheng is "paycode" in lower case
        // (register uses "payCode"), and qing is "refereeMobile". sex is sent as an int.
        RequestParams params = new RequestParams();
        params.put("username", name);
        params.put("nickname", nickname);
        params.put("mobile", mobile);
        params.put("paycode", yanzheng);
        params.put("password", password);
        params.put("sex", sex);
        params.put("refereeMobile", qing);
        ApiHttpClient.post("/api/addStoreAgent", params, handler);
    }

    public static void getMyPartnerList(ResponseHandler handler, String id, String uid) {
        // The first String argument goes out as "type" and the second as "id", so the parameter
        // names id and uid do not match the keys they fill.
        RequestParams params = new RequestParams();
        params.put("type", id);
        params.put("id", uid);
        ApiHttpClient.post("/api/myPartnerList", params, handler);
    }

    public static void getTask(ResponseHandler handler, int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/getTask", params, handler);
    }

    public static void getTaskDetail(ResponseHandler handler) {
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/getTaskDetailList", params, handler);
    }

    public static void getTaskList(ResponseHandler handler) {
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/getTaskList", params, handler);
    }

    public static void getNetHouseListByType(ResponseHandler handler, String type) {

        RequestParams params = new RequestParams();
        params.put("type", type);
        ApiHttpClient.post("/api/getNewHouseListByType", params, handler);
    }

    public static void getOldHouseListByType(ResponseHandler handler, String type) {

        RequestParams params = new RequestParams();
        params.put("type", type);
        ApiHttpClient.post("/api/getSecondHouseListByType", params, handler);
    }

    public static void getRefreshNum(ResponseHandler handler) {
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/getSHRemainRefreshNum", params, handler);
    }

    public static void createOrder(ResponseHandler handler, String amount, int payType, String orderName, int vipMonth, boolean isDisc, String number) {
        // amount and number are Strings and go out as "amount" and "refereeReward". payType and
        // vipMonth are put as ints and isDisc as a boolean.
        RequestParams params = new RequestParams();
        params.put("amount", amount);
        params.put("payType", payType);
        params.put("orderName", orderName);
        params.put("vipMonth", vipMonth);
        params.put("isDisc", isDisc);
        params.put("refereeReward", number);
        ApiHttpClient.post("/api/pay/createOrder", params, handler);
    }

    public static void getVipInfo(ResponseHandler handler) {
        RequestParams params = new RequestParams();
        ApiHttpClient.post("/api/getVipInfo", params, handler);
    }

    public static void refreshSh(ResponseHandler handler, int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/refreshSH", params, handler);
    }

    public static void getXiaoquList(ResponseHandler handler, String xiaoqu) {
        RequestParams params = new RequestParams();
        params.put("xiaoqu", xiaoqu);
        ApiHttpClient.post("/api/getXiaoQuList", params, handler);
    }


    public static void getOldHouseBuXiaoquId(ResponseHandler handler, int xiaoqu) {
        RequestParams params = new RequestParams();
        params.put("xiaoquid", xiaoqu);
        ApiHttpClient.post("/api/getSecondHouseListByXqId", params, handler);
    }



    public static void getMyVolumeList(ResponseHandler handler) {
        ApiHttpClient.post("/api/myVolumeList",new RequestParams(), handler);
    }

    public static void testCard(ResponseHandler handler, String base) {
        RequestParams params = new RequestParams();
        // This is the only method given a full URL instead of a path under the app's server. base
        // goes under "image", with a fixed "front" side and a literal "key" value.
        params.put("key", "YOUR_JUHE_API_KEY");
        params.put("image",base);
        params.put("side","front");
        ApiHttpClient.post("http://apis.juhe.cn/idimage/verify", params, handler);
    }

    public static void wuyefenLei(ResponseHandler handler,String userId,String type) {
        // This request is sent with get, not post. The type argument goes under the key "id", and
        // userId goes under "userId".
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("id",type);
        ApiHttpClient.get("api/getClass", params, handler);
    }
    public static void wuyeLunBo(ResponseHandler handler, int xiaoQuId) {
        RequestParams params = new RequestParams();
        // The estate id is sent under the plain key "id".
        params.put("id", xiaoQuId);
        ApiHttpClient.get("api/getXiaoquPic", params, handler);
    }

    public static void wuye(ResponseHandler handler,int userid,int type) {
        // Both wuye overloads call the same path. The four-argument one also puts "typeId", and
        // that key is the only difference in the request.
        RequestParams params = new RequestParams();
        params.put("id", userid);
        params.put("type",type);
        ApiHttpClient.get("api/getListByType", params, handler);
    }

    public static void wuye(ResponseHandler handler,int userid,int type,int typeid) {
        RequestParams params = new RequestParams();
        params.put("id", userid);
        params.put("type",type);
        params.put("typeId",typeid);
        ApiHttpClient.get("api/getListByType", params, handler);
    }

    public static void wuyeSou(ResponseHandler handler, int userId, String key) {
        RequestParams params = new RequestParams();
        // The search text goes under "key" and the user id under "id".
        params.put("id", userId);
        params.put("key", key);
        ApiHttpClient.get("api/searchList", params, handler);
    }

    public static void addGuan(ResponseHandler handler, String ids,String userId) {
        // ids is a single String; if several ids are meant, the caller must join them first, since
        // nothing here splits or joins.
        RequestParams params = new RequestParams();
        params.put("ids", ids);
        params.put("userId", userId);
        ApiHttpClient.get("api/attentionCommunity", params, handler);
    }

    public static void isVip(ResponseHandler handler, int monthFee, int onceFee) {
        // Both fees are sent as ints; no unit conversion happens here.
        RequestParams params = new RequestParams();
        params.put("monthFee", monthFee);
        params.put("onceFee", onceFee);
        ApiHttpClient.post("api/ifVip", params, handler);
    }

    public static void addXiaoXi(ResponseHandler handler, RequestParams params) {
        // These three methods pass the caller's params unchanged to three sibling query paths.
        // Choosing which one to call picks the data set; no field is added here.
        ApiHttpClient.get("api/getXiaoQuQuery", params, handler);
    }
    public static void addXiaoXi1(ResponseHandler handler, RequestParams params) {
        ApiHttpClient.get("api/getFpXiaoQuQuery", params, handler);
    }
    public static void addXiaoXi2(ResponseHandler handler, RequestParams params) {
        ApiHttpClient.get("api/getGdXiaoQuQuery", params, handler);
    }

    public static void getfpCommunity(ResponseHandler handler, RequestParams params) {
        // The token is added only when AppContext holds a non-empty one. It is put into the
        // caller's own params object, so reusing that object later keeps the token in it.
        if (!TextUtils.isEmpty(AppContext.getToken())){
            params.put("token", AppContext.getToken());

        }
        ApiHttpClient.get("fp/getList", params, handler);
    }
    public static void getgdCommunity(ResponseHandler handler, RequestParams params) {
        // Same token step as getfpCommunity, and the same effect on the caller's params, with only
        // the "gd/getList" path differing.
        if (!TextUtils.isEmpty(AppContext.getToken())){
            params.put("token", AppContext.getToken());

        }
        ApiHttpClient.get("gd/getList", params, handler);
    }
    public static void details(ResponseHandler handler, int id) {
        // The int id goes to "api/getTypeById" by post, although the nearby wuye methods use get.
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("api/getTypeById", params, handler);
    }

    public static void getServiceList(ResponseHandler handler) {
        ApiHttpClient.get("api/getService",new RequestParams(), handler);
    }

    public static void delLogo(ResponseHandler handler) {
        ApiHttpClient.post("api/delLogo",new RequestParams(), handler);
    }

    public static void getAccount(ResponseHandler handler) {
        ApiHttpClient.get("sys/getAccount",new RequestParams(), handler);
    }

    public static void bindingAccount(String phone, String name, String type, String cM, ResponseHandler handler) {
        // cM goes out as "pwd", phone as "account", type as "accountType" and name as
        // "accountUserName". Unlike most methods here, the handler is the last argument.
        RequestParams params = new RequestParams();
        params.put("pwd", cM);
        params.put("account", phone);
        params.put("accountType", type);
        params.put("accountUserName", name);
        ApiHttpClient.post("sys/bindingAccount",params, handler);
    }

    public static void records(int page, int limit, ResponseHandler handler) {
        // Paging here uses the keys "page" and "limit", not the "pageNum" and "pageSize" of the
        // /api methods.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        ApiHttpClient.get("purse/records",params, handler);
    }

    public static void getVipFee(ResponseHandler handler) {
        ApiHttpClient.get("sys/getVipFee",new RequestParams(), handler);
    }

    public static void withdrawal(String type, String price, ResponseHandler handler) {
        // type and price are Strings, sent as "type" and "amount" with no conversion.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("amount", price);
        ApiHttpClient.post("api/withdrawal",params, handler);
    }

    public static void getCurrAppVersion(ResponseHandler handler) {
        // The fixed type value 1 is the only parameter; this app's own version number is not sent.
        RequestParams params = new RequestParams();
        params.put("type", 1);
        ApiHttpClient.get("sys/getCurrAppVersion",params,handler);
    }

    public static void getAppPubSource(ResponseHandler handler) {
        ApiHttpClient.get("sys/getAppPubSource",new RequestParams(), handler);
    }

    public static void getAppStatistic(String equipmentId, ResponseHandler textHttpResponseHandler) {
        RequestParams params = new RequestParams();
        // The device identifier passed in is sent under "equipmentId" with get.
        params.put("equipmentId", equipmentId);
        ApiHttpClient.get("sys/getAppStatistic",params, textHttpResponseHandler);
    }
    //首页-列表数据标签搜索
    public static void getSearchList(ResponseHandler handler) {
        // Sent with no parameters at all.
        ApiHttpClient.get("estateNews/getSearchList",new RequestParams(), handler);
    }


    /**
     * 首页-列表数据获取
     * @param areaId
     * @param typeDictId
     * @param estateId
     * @param priceDictId
     * @param timeDictId
     * @param userEquipmentId
     * @param handler
     */
    public static void getList(String areaId, String typeDictId, String estateId, String priceDictId, String timeDictId, String userEquipmentId, int page, int limit, ResponseHandler handler) {
        // All six filter ids are put even when null or empty, unlike getNewHouseList, which skips
        // blank filters. Paging uses "page" and "limit".
        RequestParams params = new RequestParams();
        params.put("areaId", areaId);
        params.put("typeDictId", typeDictId);
        params.put("estateId", estateId);
        params.put("priceDictId", priceDictId);
        params.put("timeDictId", timeDictId);
        params.put("userEquipmentId", userEquipmentId);
        params.put("page", page);
        params.put("limit", limit);
        ApiHttpClient.post("estateNews/getList",params, handler);
    }

    //首页-数据查询
    public static void getData(String id, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The id is sent as a String under "id" by post.
        params.put("id", id);
        ApiHttpClient.post("estateNews/getData",params, handler);
    }

    //阅读日志记录
    public static void readLog( String equipmentId,String newsId, ResponseHandler handler) {
        // The arguments come as equipmentId then newsId, while the keys are put the other way
        // round; both are Strings, so a swapped call site still compiles.
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        params.put("equipmentId", equipmentId);
        ApiHttpClient.post("estateNews/readLog",params, handler);
    }


    //首页-获取订阅状态
    public static void getSubscribeStatus(ResponseHandler handler) {
        // This get sends no fields; the subscribe call below changes the status.
        ApiHttpClient.get("estateNews/getSubscribeStatus",new RequestParams(), handler);
    }


    //首页-订阅
    public static void subscribe(String status, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // status is sent as a String, so the caller chooses its exact text.
        params.put("status", status);
        ApiHttpClient.post("estateNews/subscribe",params, handler);
    }


    //楼市-模块访问日志
    public static void addModuleLog(int moduleCode, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // moduleCode is sent as an int under "moduleCode".
        params.put("moduleCode", moduleCode);
        ApiHttpClient.post("accessStatistics/addModuleLog",params, handler);
    }

    public static void logout(ResponseHandler handler){
        // Posts to "sys/cancellation" with no fields. Nothing here clears the token held by
        // AppContext.
        ApiHttpClient.post("sys/cancellation",new RequestParams(), handler);
    }
}
