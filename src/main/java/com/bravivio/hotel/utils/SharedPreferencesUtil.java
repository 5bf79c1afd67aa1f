/*
 * Keeps the app's small persistent settings in one private SharedPreferences file through a single
 * shared instance. Callers get it with instance() and must call init(context) once before any
 * getter or setter, because every method reads the sharedPreferences field that init fills in.
 * Most methods pair a typed getter, which supplies a default when the key is absent, with a setter
 * that writes one key through commit (blocking until written) or apply (returns at once, writes in
 * the background). Two values are stored as JSON text: the hotel permission map and a
 * recent-search list capped at five entries, oldest first.
 */
package com.bravivio.hotel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravivio.hotel.base.AndroidApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferencesUtil {

	/**
	 * Name of the backing preferences file; changing it makes every previously saved value
	 * unreachable.
	 */
	private final String FILENAME = "config.ini";
	private final String SESSION_TOKEN = "session_token";
	private final String EXPIRE_AT = "expire_at";
	private final String UUID = "uuid";
	private final String USERNAME = "username";

	private final String WALLET_LOOK = "wallet_look";
	private final String TEAM_CONTASTS_NUM = "team_contasts_num";// 工作圈增员广告点击数
	/**
	 * Prefix only; isGuide_First and setGuide_First append the package code, so each package code
	 * keeps its own flag.
	 */
	private final String GUIDE_FIRST = "guide_first_"; //首次启动，显示远程指令引导页
	// 验证码验证的
	private final String CODE_NONCE = "nonce";
	private final String SEARCH_HISTORY = "search_history";

	private final String INFORM = "inform";//关闭通知次数
	private final String TEAMID = "conversation_id";
	public static final String COMPANY_UUID = "COMPANY_UUID";
	private final String NOTIFICATION_ENABLE = "NOTIFICATION_ENABLE";//是否推送通知给用户是否开启，不是通知权限
	private final String SELF_START_ENABLE = "SELF_START_ENABLE"; //是否已经提示过自启动弹窗
	private final String DEFALUT_VERSIONTYPE = "DEFALUT_VERSIONTYPE";
	private final String TONGJI_TYPE = "tongjitype"; // 工作台数据分析类型存储
	private final String JOB_SEARCH_HISTORY = "job_search_history"; // 搜索职位记录
	private final String WORK_SPACE_ID = "work_space_id";

	/**
	 * Prefix only; setAdFlag and getAdFlag append the int key, e.g. key 3 gives "AD_FLAG_3".
	 */
	private final String AD_FLAG = "AD_FLAG_";
	private final String LOCATION_DEFAULT = "location_default"; //IP默认定位的地址
	private final String LOCATION_SELECT = "location_select"; //选择的地址
	private final String COMPANY_MANAGER_TYPE_DATA = "company_manager_type"; // 公司组织管理指令获取权限
	private final String AVATAR_UPDATE = "avatar_update"; //修改头像时间戳
	private final String UNREAD_THREAD_NUM = "unread_thread_num"; //未读消息数
	/**
	 * Prefix only; the subscription methods append the sn number, giving one boolean per sn.
	 */
	private final String SUBSCRIBE_SN_ = "subscribe_sn_"; //订阅sn，具体code
	private final String COMPANY_MESSEAGE_TYPE = "company_messeage_type"; //公司消息权限
	private final String KEY_HOTEL_PERMISSION = "key_hotel_permission";


	private final String GROUP_NOTICE_TYPE = "GROUP_NOTICE_TYPE"; // 团队通知类型

	private final String CLEAN_302_PARENT = "CLEAN_302_PARENT";

	Context context;
	/**
	 * Null until init runs; it is public, so other code can read or edit the same file directly,
	 * and COMPANY_UUID is public for that kind of direct access.
	 */
	public SharedPreferences sharedPreferences;
	static SharedPreferencesUtil preferencesUtil;

	private SharedPreferencesUtil() {
	}

	/**
	 * Creates the instance on the first call and returns the same one afterwards; it does not open
	 * the preferences, so init is still required.
	 */
	public static SharedPreferencesUtil instance() {
		if (preferencesUtil == null) {
			synchronized (SharedPreferencesUtil.class) {
				preferencesUtil = new SharedPreferencesUtil();
			}
		}
		return preferencesUtil;
	}

	/**
	 * Calling init again replaces both the context and the preferences handle for every user of
	 * the singleton.
	 */
	public void init(Context context) {
		this.context = context;
		sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}


	public boolean isCleanParent() {
		return sharedPreferences.getBoolean(CLEAN_302_PARENT, false);
	}

	// 保存 key value
	public void save(String key, String value) {
		// commit blocks until the write finishes; saveString has the same effect.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	// 获取key value
	public String getValue(String key) {
		return sharedPreferences.getString(key, "");
	}


	/**
	 * All entries are flattened into one JSONObject wrapped in a one-element array, e.g. {a=1,
	 * b=2} is stored as [{"a":"1","b":"2"}]; an entry whose put throws JSONException is left out,
	 * and the new string replaces any earlier stored map.
	 */
	public void putHotelPermission(Map<String, String> data) {
		JSONArray main = new JSONArray();
		Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
		JSONObject self = new JSONObject();
		while (iterator.hasNext()) {
			Map.Entry<String, String> next = iterator.next();
			try {
				self.put(next.getKey(), next.getValue());
			} catch (JSONException e) {
			}
		}
		main.put(self);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(KEY_HOTEL_PERMISSION, main.toString());
		editor.commit();
	}

	/**
	 * Reverses putHotelPermission: every object in the stored array is read and its names copied
	 * into one map, so if the array held several objects a later duplicate key would overwrite an
	 * earlier one. An absent or empty value returns an empty map, and any JSON parse failure
	 * discards partial results and also returns an empty map.
	 */
	public Map<String, String> getHotelPermission() {
		Map<String, String> map = new HashMap<>();
		String value = sharedPreferences.getString(KEY_HOTEL_PERMISSION, "");
		try {
			if (TextUtils.isEmpty(value)) {
				return new HashMap<>();
			}
			JSONArray main = new JSONArray(value);
			for (int i = 0; i < main.length(); i++) {
				JSONObject self = main.getJSONObject(i);
				JSONArray names = self.names();
				if (names != null) {
					for (int j = 0; j < names.length(); j++) {
						String key = names.getString(j);
						String value1 = self.getString(key);
						map.put(key, value1);
					}
				}
			}
		} catch (JSONException e) {
			return new HashMap<>();
		}

		return map;
	}

	public void setCleanParent(boolean clean) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(CLEAN_302_PARENT, clean);
		editor.commit();
	}

	public String getPhoneNum() {
		return sharedPreferences.getString(USERNAME, "");
	}

	public String getSession_token() {
		// Both a missing key and a stored empty string come back as "", so callers never receive
		// null here.
		String session_token = sharedPreferences.getString(SESSION_TOKEN, null);
		if (TextUtils.isEmpty(session_token)) {
			session_token = "";
		}
		return session_token;
	}

	public String getUsername() {
		// The opposite normalisation from getSession_token: an empty stored name becomes null.
		// getPhoneNum reads the same key but returns "" instead.
		String username = sharedPreferences.getString(USERNAME, null);
		if (TextUtils.isEmpty(username)) {
			username = null;
		}
		return username;
	}

	public int getInformCloseNum() {
		return sharedPreferences.getInt(INFORM, 0);
	}

	public void saveInformCloseNum(int number) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(INFORM, number);
		// apply returns immediately and writes in the background, unlike the commit used by save.
		editor.apply();
	}

	public String getNonce() {
		return sharedPreferences.getString(CODE_NONCE, "yzjke");
	}

	public void setNonce(String nonce) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CODE_NONCE, nonce);
		editor.apply();
	}

	public int getPokeNum() {
		// The count is stored as text, so a missing key parses "0" to 0, while a non-numeric
		// string saved through setPokeNum makes parseInt throw NumberFormatException.
		String s = sharedPreferences.getString("poke_num", "0");
		return Integer.parseInt(s);
	}

	public void setPokeNum(String num) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("poke_num", num);
		editor.apply();
	}


	public String getUUid() {
		// The literal equals the UUID constant, so this reads that same key.
		String uuid = sharedPreferences.getString("uuid", "");
		return uuid;
	}

	public boolean isHasShowPay() {
		return sharedPreferences.getBoolean("ishowPay", false);
	}

	public void setIsHasShowPay(boolean is) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("ishowPay", is);
		editor.apply();
	}

	public int getExpire_at() {
		return sharedPreferences.getInt(EXPIRE_AT, 0);
	}

	public void saveString(String key, String value) {
		sharedPreferences.edit().putString(key, value).commit();
	}

	public String getString(String key, String value) {
		return sharedPreferences.getString(key, value);
	}

	public int getTeamContastsNum() {
		return sharedPreferences.getInt(TEAM_CONTASTS_NUM, 0);
	}

	public boolean isWalletLook() {
		// Reads as true until setWallet_Look stores false.
		return sharedPreferences.getBoolean(WALLET_LOOK, true);
	}

	public boolean isGuide_First() {
		// Defaults to true, so it reads as a first launch until setGuide_First(false) runs for the
		// current package code.
		String packageCode = AndroidApplication.packageCode(AndroidApplication.getContext());
		return sharedPreferences.getBoolean(GUIDE_FIRST + packageCode, true);
	}

	public void setTeamContastsNum(int number) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(TEAM_CONTASTS_NUM, number);
		editor.apply();
	}

	public void setWallet_Look(boolean walletLook) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(WALLET_LOOK, walletLook);
		editor.commit();
	}

	public void setGuide_First(boolean guideFirst) {
		String packageCode = AndroidApplication.packageCode(AndroidApplication.getContext());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(GUIDE_FIRST + packageCode, guideFirst);
		editor.commit();
	}

	public String getCompanyManagerType() {
		String auth = sharedPreferences.getString(COMPANY_MANAGER_TYPE_DATA, "");
		return auth;
	}

	public String getCompanyMesseageType() {
		String auth = sharedPreferences.getString(COMPANY_MESSEAGE_TYPE, "");
		return auth;
	}

	public String getJobSearchHistory() {
		String job_search = sharedPreferences.getString(JOB_SEARCH_HISTORY, "");
		return job_search;
	}

	public void clearJobSearchHistory() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(JOB_SEARCH_HISTORY, "");
		editor.commit();
	}


	/**
	 * The list is kept oldest first: an existing copy of str is removed and str is appended at the
	 * end, so repeating a search moves it to the newest slot, e.g. [a,b,c] plus a gives [b,c,a].
	 */
	public boolean saveSearchHistory(String str) {
		String searchHistory = getSearchHistory();
		if (TextUtils.isEmpty(searchHistory)) {
			// With nothing stored the history becomes a one-element array holding str.
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(str);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(SEARCH_HISTORY, jsonArray.toString());
			editor.commit();
		} else {
			try {
				JSONArray json = new JSONArray(searchHistory);

				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < json.length(); i++) {
					String s = json.getString(i);
					if (!s.equals(str)) {
						jsonArray.put(s);
					}
				}

				// Five or more entries left after removing the duplicate means adding str would
				// pass the cap, so str is appended and index 0, the oldest, is skipped while
				// copying; [a,b,c,d,e] plus f gives [b,c,d,e,f]. Only one entry is dropped, so a
				// stored list already longer than five stays longer.
				if (jsonArray.length() >= 5) {
					JSONArray nArray = new JSONArray();
					jsonArray.put(str);
					for (int i = 1; i < jsonArray.length(); i++) {
						String s = jsonArray.getString(i);
						nArray.put(s);
					}
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString(SEARCH_HISTORY, nArray.toString());
					editor.commit();

				} else {
					jsonArray.put(str);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString(SEARCH_HISTORY, jsonArray.toString());
					editor.commit();
				}

			} catch (JSONException e) {
				// A stored value that is not a JSON array lands here and nothing is written, yet
				// the method still returns true.
				e.printStackTrace();
			}

		}

		return true;

	}

	public void deleteSearchHistory(String str) {
		String searchHistory = getSearchHistory();
		// An empty str returns before any parsing, leaving the history untouched.
		if (TextUtils.isEmpty(str)) {
			return;
		}
		try {
			JSONArray result = new JSONArray();
			// An empty stored history makes this parse throw, so deleting from it writes nothing;
			// otherwise every entry equal to str is removed and the remaining order is kept.
			JSONArray json = new JSONArray(searchHistory);
			for (int i = 0; i < json.length(); i++) {
				String s = json.getString(i);
				if (!s.equals(str)) {
					result.put(s);
				}
			}
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(SEARCH_HISTORY, result.toString());
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getSearchHistory() {
		return sharedPreferences.getString(SEARCH_HISTORY, "");
	}

	// 自启动弹窗相关逻辑
	public void setSelfStartPrompt(int num) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(SELF_START_ENABLE, num);
		editor.commit();
	}

	// 获取自启动弹窗类型及已弹窗次数
	public int getSelfStartPrompt() {
		return sharedPreferences.getInt(SELF_START_ENABLE, 0);
	}

	public void setCompanyUUid(String uuid) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(COMPANY_UUID, uuid);
		editor.commit();
	}

	public String getCompanyUUid() {
		// A missing key and an empty string are both returned as null.
		String uuid = sharedPreferences.getString(COMPANY_UUID, null);
		if (TextUtils.isEmpty(uuid)) {
			uuid = null;
		}
		return uuid;
	}

	public void setAdFlag(int key) {
		// Records the current time in milliseconds, so getAdFlag returns when the flag was last
		// set, or 0 if it never was.
		String keyName = AD_FLAG + key;
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(keyName, System.currentTimeMillis());
		editor.commit();
	}

	public long getAdFlag(int key) {
		String keyName = AD_FLAG + key;
		return sharedPreferences.getLong(keyName, 0);
	}

	public void setDefaultLocation(String strs) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(LOCATION_DEFAULT, strs);
		editor.commit();
	}

	public String getDefaultLocation() {
		return sharedPreferences.getString(LOCATION_DEFAULT, "");
	}

	public void setLocation(String location) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(LOCATION_SELECT, location);
		editor.commit();
	}

	public String getLocation() {
		return sharedPreferences.getString(LOCATION_SELECT, "");
	}

	public void setAvatarUpdata() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The timestamp is stored as a decimal string rather than a long, and getAvatarUpdata
		// returns "" until the first call here.
		editor.putString(AVATAR_UPDATE, String.valueOf(System.currentTimeMillis()));
		editor.commit();
	}

	public String getAvatarUpdata() {
		return sharedPreferences.getString(AVATAR_UPDATE, "");
	}

	public int getUnReadThreadNum() {
		return sharedPreferences.getInt(UNREAD_THREAD_NUM, 0);
	}

	public void setUnReadThreadNum(int count) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(UNREAD_THREAD_NUM, count);
		editor.apply();
	}

	/*订阅服务通知相关*/
	public boolean isSubscribeServiceNotify(int sn) {
		// An sn that was never set reads as true until setSubscribeServiceNotifyStatus stores
		// false for it.
		return sharedPreferences.getBoolean(SUBSCRIBE_SN_ + sn, true);
	}

	public void setSubscribeServiceNotifyStatus(int sn, boolean isSend) {
		sharedPreferences.edit().putBoolean(SUBSCRIBE_SN_ + sn, isSend).apply();
	}

	/*是否展示隐私政策和用户服务协议弹窗*/
	public boolean isShowPrivacyAgreementDialog() {
		return sharedPreferences.getBoolean("isShowPrivacyAgreementDialog", false);
	}

	public void setShowPrivacyAgreementDialog(boolean isShow) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isShowPrivacyAgreementDialog", isShow);
		editor.apply();
	}

	/*是否展示新手指引页面*/
	public boolean isShowNewGuideView() {
		return sharedPreferences.getBoolean("isShowNewGuideView", false);
	}

	public void setShowNewGuideView(boolean isShow) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isShowNewGuideView", isShow);
		editor.apply();
	}

	/*友盟推送别名储存*/
	public String getUPushAlias() {
		return sharedPreferences.getString("UPushAlias", "");
	}

	public void saveUPushAlias(String alias) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("UPushAlias", alias);
		editor.apply();
	}

	/*积分账户头像背景储存*/
	public String getIntegralUserAvatarBg() {
		return sharedPreferences.getString("IntegralUserAvatarBg", "");
	}

	public void saveIntegralUserAvatarBg(String bg) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("IntegralUserAvatarBg", bg);
		editor.apply();
	}

	/*宴会订单的操作类型*/
	public int getBanquetOperation() {
		// With no stored value the operation type defaults to 1.
		return sharedPreferences.getInt("operationType", 1);
	}

	public void setBanquetOperation(int operationType) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("operationType", operationType);
		editor.apply();
	}
}
