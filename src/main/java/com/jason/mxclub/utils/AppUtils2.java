/*
 * Keeps per-user state in the private SharedPreferences file "UserInfo": the login token, site
 * configuration strings, user type, online-payment flag and chosen city, plus static helpers.
 * getInstance caches the first object it builds, and that object keeps the preferences of the
 * first Context passed. Every read and write goes through that one file, so clearAll removes all
 * of these values together. The static helpers stand apart from the stored state: a UTF-8 round
 * trip, a repeated four-neighbour blur, regex checks for phone, email and ID-card strings, and an
 * MD5 hex digest.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.jason.mxclub.model.Config;
import com.jason.mxclub.model.UserLogin;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils2 {
    /**
     * Built lazily by getInstance and then reused; later Context arguments are ignored. The public
     * constructor can still make separate objects, and they read and write the same file.
     */
    private static AppUtils2 instance;
    private SharedPreferences sharedPreferences;

    public AppUtils2(Context context) {
        sharedPreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    public static AppUtils2 getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils2(context);
        }
        return instance;
    }

    public boolean saveUserLogin(UserLogin login) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the key from the login datas is kept, under "token"; getUserLogin rebuilds an
        // object holding just that value.
        editor.putString("token", login.getDatas().getKey());
        // commit writes synchronously and returns whether the write reached storage.
        return editor.commit();
    }

    public UserLogin getUserLogin() {
        UserLogin login = null;
        if (sharedPreferences != null) {
            login = new UserLogin();
            // A missing token becomes "", so an object is still returned; use isLoggedIn to learn
            // whether a token exists.
            login.getDatas().setKey(sharedPreferences.getString("token", ""));
        }
        return login;
    }

    public String getToken() {
        // Returns "" when nothing was saved; null only when no preferences object is held.
        return sharedPreferences != null ? sharedPreferences.getString("token", "") : null;
    }

    public boolean saveConfig(Config config) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each config string is saved under its own key. getConfig reads back the same eight keys
        // with "" as the default, so a renamed key must change in both methods.
        editor.putString("icp_number", config.getDatas().getIcp_number());
        editor.putString("site_phone", config.getDatas().getSite_phone());
        editor.putString("site_tel400", config.getDatas().getSite_tel400());
        editor.putString("site_email", config.getDatas().getSite_email());
        editor.putString("store_buy_status", config.getDatas().getStore_buy_status());
        editor.putString("withdraw", config.getDatas().getWithdraw());
        editor.putString("withdrawfee", config.getDatas().getWithdrawfee());
        editor.putString("invoicefee", config.getDatas().getInvoicefee());
        return editor.commit();
    }

    public Config getConfig() {
        Config config = null;
        if (sharedPreferences != null) {
            config = new Config();
            config.getDatas().setIcp_number(sharedPreferences.getString("icp_number", ""));
            config.getDatas().setSite_phone(sharedPreferences.getString("site_phone", ""));
            config.getDatas().setSite_tel400(sharedPreferences.getString("site_tel400", ""));
            config.getDatas().setSite_email(sharedPreferences.getString("site_email", ""));
            config.getDatas().setStore_buy_status(sharedPreferences.getString("store_buy_status", ""));
            config.getDatas().setWithdraw(sharedPreferences.getString("withdraw", ""));
            config.getDatas().setWithdrawfee(sharedPreferences.getString("withdrawfee", ""));
            config.getDatas().setInvoicefee(sharedPreferences.getString("invoicefee", ""));
        }
        return config;
    }

    /**
     * 保存用户的身份类型
     */
    public void saveUserType(int usertype) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("usertype", usertype);
        // The success flag from commit is discarded, unlike saveUserLogin and saveConfig.
        editor.commit();
    }

    /**
     * 保存是否可以在线支付
     */
    public void savePaySet(int payset) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pay_set", payset);
        editor.commit();
    }

    /**
     * 保存选择的城市的ID
     */
    public void saveArea(String area_name, String area_id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("area_name", area_name);
        // The id is stored under "city_id", which is the key getCityId reads.
        editor.putString("city_id", area_id);
        editor.commit();
    }

    /**
     * 获取用户身份类型
     */
    public int getUserType() {
        return sharedPreferences.getInt("usertype", 0);
    }

    /**
     * 获取是否可以在线支付
     */
    public int getPaySet() {
        return sharedPreferences.getInt("pay_set", 0);
    }

    /**
     * 获取城市id
     */
    public String getCityId() {
        // "0" when no city has been saved, paired with the default name in getAreaName.
        return sharedPreferences.getString("city_id", "0");
    }

    /**
     * 获取城市名称
     */
    public String getAreaName() {
        return sharedPreferences.getString("area_name", "全国");
    }

    /**
     * 清除所有的用户信息
     */
    public void clearAll() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 当前用户是否登录
     */
    public boolean isLoggedIn() {
        // Logged in means a non-empty token, so a saved "" counts as logged out.
        return sharedPreferences != null && !"".equals(sharedPreferences.getString("token", ""));
    }

    /**
     * 转换字符串编码
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            // Encodes with UTF-8 and decodes with UTF-8 again, so for ordinary text the result
            // equals str. A null str throws inside the try, and the method returns null.
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 模糊
     */
    public static Bitmap blur(Bitmap bmp, int radius) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // The output is RGB_565, so any alpha in bmp is dropped and channel precision is reduced.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int[] color_pixels = new int[width * height];
        // Three ints per pixel: channel c of pixel r sits at r*3+c, so neighbours of the same
        // channel lie 3 apart horizontally and width*3 apart vertically.
        int[] rgb = new int[width * height * 3];
        int[] blurred = new int[width * height * 3];
        bmp.getPixels(color_pixels, 0, width, 0, 0, width, height);
        // radius counts whole passes, not pixels, and each pass starts from the previous pass's
        // output. With radius 0 the loop is skipped, and the result is bmp copied into RGB_565.
        for (int i = 1; i <= radius; i++) {
            for (int r = 0; r < color_pixels.length; r++) {
                rgb[r * 3 + 0] = Color.red(color_pixels[r]);
                rgb[r * 3 + 1] = Color.green(color_pixels[r]);
                rgb[r * 3 + 2] = Color.blue(color_pixels[r]);
            }
            // the edge rows, which the average below leaves out, keep their colours
            System.arraycopy(rgb, 0, blurred, 0, rgb.length);
            // 每个通道取上、左、右、下四个相邻值的平均
            int idx = width * 3 + 3;
            for (int y = 0; y < height - 3; y++) {
                for (int x = 0; x < width * 3; x++) {
                    idx++;
                    // Averages the same channel above, left, right and below. The sum is divided
                    // as an int, so 10+11+11+11=43 gives 10.
                    blurred[idx] = Math.round((rgb[idx - width * 3] + rgb[idx - 3] + rgb[idx + 3] + rgb[width * 3 + idx]) / 4);
                }
            }
            for (int c = 0; c < color_pixels.length; c++) {
                // Repacks the averaged channels; the next pass unpacks from these pixels.
                color_pixels[c] = Color.rgb(blurred[c * 3 + 0], blurred[c * 3 + 1], blurred[c * 3 + 2]);
            }
        }
        result.setPixels(color_pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 验证手机号码格式
     */
    public static boolean isValidPhone(String str) {
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges, then eight more.
        // A 138 prefix passes, a 166 prefix fails. A null str throws.
        Pattern p = Pattern.compile("^(13[0-9]|14[57]|15[0-35-9]|17[6-8]|18[0-9])[0-9]{8}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 验证邮箱格式
     */
    public static boolean isValidEmail(String str) {
        // The local part allows letters, digits, _, - and dots. The domain is either dotted labels
        // or a bracketed start of an IPv4 address. It must end in 2 to 4 letters or 1 to 3 digits,
        // so a 6-letter suffix is rejected.
        Pattern p = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 验证身份证
     */
    public static boolean isValidIdCard(String str) {
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        // Accepts 15 digits, or 17 digits followed by a digit or X. Upper-casing first lets a
        // trailing lowercase x pass; only length and characters are checked.
        return str.toUpperCase().matches(regex);
    }

    /**
     * md5摘要
     */
    public static String md5(String str) {
        String result = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            byte[] md = mdInst.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (int i = 0; i < md.length; i++) {
                // & 0xFF maps a negative byte to 0–255, so (byte)-1 gives "ff". Values below 16
                // get a leading "0", so 0x0A gives "0a" and the digest is always 32 lowercase hex
                // characters.
                if ((md[i] & 0xFF) < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(md[i] & 0xFF));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Either exception leaves result null, which the caller receives.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
