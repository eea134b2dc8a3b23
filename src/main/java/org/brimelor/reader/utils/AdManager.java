/*
 * Chooses and shows ads from several ad SDKs for six placement types, driven by a JSON config.
 * init parses the config with Gson into ADConfigBean, builds one AdSeat subclass per enabled
 * platform entry and type that passes the channel filter, files it into one of six AdSeatMagager
 * lists and sorts each list by priority. showAD loads the config on first use, then hands the
 * request to the manager for its AD_TYPE. That manager draws up to four seats by weight and tries
 * them in turn; each seat reports back through the manager's listenerInternal, where onFail starts
 * the next seat and success or exhaustion ends with the caller's onExit.
 */
package org.brimelor.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fn.sdk.FnAdSDK;
import com.fn.sdk.api.flow.FnFLowAd;
import com.fn.sdk.api.flow.FnFlowAdListener;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.fn.sdk.api.reward.FnRewardAd;
import com.fn.sdk.api.reward.FnRewardAdListener;
import com.fn.sdk.api.splash.FnSplashAd;
import com.fn.sdk.api.splash.FnSplashAdListener;
import com.fn.sdk.config.FnConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Semaphore;

import org.brimelor.reader.MApplication;

/**
 * Singleton holding one AdSeatMagager per placement type, plus the isinit flag that gates the
 * one-time config parse; callers reach it through getInstance().
 */
public class AdManager {
    public static final boolean ISDEBUG = false;
    //公用的id_type
    public static final String EXPRESSVIDEO = "expressvideo";
    public static final String SLASHVIDEO = "slashvideo";
    public static final String OPEN = "open";
    public static final String FLOW_SEARCH = "flow_search";//信息流搜索
    public static final String EV_BOOKDEATIL_IMPORT = "ev_bookdetail_import";
    public static final String EV_IMPORTBOOK = "ev_importbook";
    //本地默认的广告配置
    public static final String strDefCfg = "[\n" +
            "\t{\n" +
            "\t\t\"name\": \"pangel\",\n" +
            "\t\t\"enable\":0,\n" +
            "\t\t\"appid\": \"PANGEL_APP_ID\",\n" +
            "\t\t\"adids\":\n" +
            "\t\t[\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"timeout\": 3000,\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1,\n" +
            "\t\t\t\t\"adid\": \"PANGEL_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"timeout\": 3000,\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"np\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1,\n" +
            "\t\t\t\t\"adid\": \"PANGEL_OPEN_ADID_NP\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"timeout\": 3000,\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"dg\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1,\n" +
            "\t\t\t\t\"adid\": \"PANGEL_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t}\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"tencent\",\n" +
            "\t\t\"enable\": 0,\n" +
            "\t\t\"appid\": \"TENCENT_APP_ID\",\n" +
            "\t\t\"adids\":\n" +
            "\t\t[\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1,\n" +
            "\t\t\t\t\"adid\": \"TENCENT_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"np\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1,\n" +
            "\t\t\t\t\"adid\": \"TENCENT_OPEN_ADID_NP\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"dg\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1,\n" +
            "\t\t\t\t\"adid\": \"TENCENT_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t}\n" +
            "\t\t]\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"adscope\", \n" +
            "        \"enable\": 0,\n" +
            "        \"appid\": \"ADSCOPE_APP_ID\",\n" +
            "        \"appkey\":\"\",\n" +
            "        \"adids\":\n" +
            "        [ \n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t \t\"timeout\": 5000,\n" +
            "\t\t\t\t\"adid\": \"ADSCOPE_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t },\n" +
            "\t\t\t {\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"dg\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t \t\"timeout\": 5000,\n" +
            "\t\t\t\t\"adid\": \"ADSCOPE_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t }\n" +
            "        ] \n" +
            "    },\n" +
            "\t{\n" +
            "\t\t\"name\": \"gromore\", \n" +
            "\t\t\"enable\": 0,\n" +
            "\t\t\"appid\": \"PANGEL_APP_ID\",\n" +
            "\t\t\"appkey\":\"\",\n" +
            "\t\t\"adids\":\n" +
            "\t\t[ \n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t \"timeout\": 5000,\n" +
            "\t\t\t\t\"adid\": \"GROMORE_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t },\n" +
            "\t\t\t {\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"dg\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t \"timeout\": 5000,\n" +
            "\t\t\t\t\"adid\": \"GROMORE_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t }\n" +
            "\t\t] \n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"baidu\", \n" +
            "\t\t\"enable\": 0,\n" +
            "\t\t\"appid\": \"BAIDU_APP_ID\",\n" +
            "\t\t\"appkey\":\"\",\n" +
            "\t\t\"adids\":\n" +
            "\t\t[ \n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t \"timeout\": 5000,\n" +
            "\t\t\t\t\"adid\": \"BAIDU_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t },\n" +
            "\t\t\t {\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"channel\":\"dg\",\n" +
            "\t\t\t\t\"channelenable\":1,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t \"timeout\": 5000,\n" +
            "\t\t\t\t\"adid\": \"BAIDU_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t }\n" +
            "\t\t] \n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"fn\",\n" +
            "        \"enable\": 1,\n" +
            "        \"appid\": \"FN_APP_ID\",\n" +
            "        \"appkey\":\"\",\n" +
            "        \"adids\":\n" +
            "        [ \n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"type\": \"open\",\n" +
            "\t\t\t\t\"enable\": 1,\n" +
            "\t\t\t\t\"weight\": 100, \n" +
            "\t\t\t\t\"adid\": \"FN_OPEN_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t },\n" +
            "\t\t\t {\n" +
            "\t\t\t\t\"type\": \"flow_search\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t\"adid\": \"FN_FLOW_SEARCH_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t },\n" +
            "\t\t\t {\n" +
            "\t\t\t\t\"type\": \"ev_bookdetail_import\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t\"adid\": \"FN_REWARD_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t },\n" +
            "\t\t\t {\n" +
            "\t\t\t\t\"type\": \"ev_importbook\",\n" +
            "\t\t\t\t\"enable\": 0,\n" +
            "\t\t\t\t\"weight\": 1, \n" +
            "\t\t\t\t\"adid\": \"FN_REWARD_ADID\",\n" +
            "\t\t\t\t\"priority\":1\n" +
            "\t\t\t }\n" +
            "        ] \n" +
            "    }\n" +
            "]\n";
    /**
     * Each manager owns the seat list for one type; init clears and refills all six, and showAD
     * picks the one that matches its AD_TYPE.
     */
    public AdSeatMagager openManager = new AdSeatMagager();
    public AdSeatMagager slashVideoManager = new AdSeatMagager();
    public AdSeatMagager expressVideoManager = new AdSeatMagager();
    public AdSeatMagager flowSearchManager = new AdSeatMagager();
    public AdSeatMagager evBookDetailImportManager = new AdSeatMagager();
    public AdSeatMagager evImportBookManager = new AdSeatMagager();
    /**
     * Set only at the end of a full init pass, so an empty config or an exception during parsing
     * leaves it false and the next showAD tries again.
     */
    boolean isinit = false;
    /**
     * Private so the only instance is the one made by the holder class below; the JVM creates it
     * when getInstance first touches AdManagerInstance.
     */
    private AdManager() {

    }
    private static class AdManagerInstance {
        private static final AdManager instance = new AdManager();
    }
    public static AdManager getInstance(){
        return AdManagerInstance.instance;
    }


    /**
     * Returns 50 for channel "pn" in any letter case and 5 for every other value, including null
     * and the empty string, which TextUtils.isEmpty handles before equalsIgnoreCase is reached.
     */
    public static  int getIgnorAdCntByChannel(String channel)
    {
        if(TextUtils.isEmpty(channel)) {
            return 5;
        } else if(channel.equalsIgnoreCase("pn")){
            return 50;
        } else {
            return 5;
        }
    }
    /**
     * Builds the seat lists from a JSON array of platform entries. It does nothing once isinit is
     * true, and an empty string returns without setting isinit, so a later call can still succeed.
     */
    public void init(String strCfg) {
        if (isinit) {
            return;
        }
        // adtype comes from SystemUtil.getAPKADType; the filter further down compares it with
        // "all", "common" and each seat's channel.
        String adtype = SystemUtil.getAPKADType(MApplication.getInstance().getApplicationContext());
        if (TextUtils.isEmpty(strCfg)) {
            return;
        }
        if (!TextUtils.isEmpty(strCfg)) {
            // Clearing first keeps a retry from stacking seats on top of those added by an earlier
            // pass that threw before isinit was set.
            openManager.listAdSeat.clear();
            slashVideoManager.listAdSeat.clear();
            expressVideoManager.listAdSeat.clear();
            flowSearchManager.listAdSeat.clear();
            evBookDetailImportManager.listAdSeat.clear();
            evImportBookManager.listAdSeat.clear();
        }
        Gson gson = new Gson();
        // The TypeToken keeps the generic List element type for Gson. Gson fills fields by their
        // JSON key names, so an entry without "enable", "weight" or "timeout" gets 0 for that
        // field.
        List<ADConfigBean> listAdCfg = gson.fromJson(strCfg, new TypeToken<List<ADConfigBean>>() {
        }.getType());
        // Gson yields null for a document with no value; then all six lists stay empty, yet isinit
        // still becomes true below.
        if (listAdCfg != null) {
            for (ADConfigBean adCfg : listAdCfg) {
                // A platform entry whose enable is not 1 is dropped together with all its adids;
                // the per-adid enable is only consulted later, on the "common" channel path.
                if (adCfg.getEnable() == 1) {
                    // One AdPlform per platform entry, shared by every seat built from it, so the
                    // SDK init done by whichever seat runs first marks the others ready too.
                    AdPlform adPlform = new AdPlform();
                    adPlform.appKey = adCfg.getAppkey();
                    adPlform.appid = adCfg.getAppid();
                    adPlform.strName = adCfg.getName();
                    // Seats are built per adids entry, so one platform entry can feed several
                    // managers, as fn does for open, flow_search and both reward types.
                    for (ADConfigBean.AdidsBean adids : adCfg.getAdids()) {
                        AdSeatMagager adSeatMagager = null;
                        // A type string that matches none of the six is skipped, since no manager
                        // would hold the seat.
                        String id_types = adids.getType();
                        if (TextUtils.equals(id_types, "open")) {
                            adSeatMagager = openManager;
                        } else if (TextUtils.equals(id_types, "slashvideo")) {
                            adSeatMagager = slashVideoManager;
                        } else if (TextUtils.equals(id_types, "expressvideo")) {
                            adSeatMagager = expressVideoManager;
                        } else if (TextUtils.equals(id_types, "flow_search")) {
                            adSeatMagager = flowSearchManager;
                        } else if (TextUtils.equals(id_types, "ev_bookdetail_import")) {
                            adSeatMagager = evBookDetailImportManager;
                        } else if (TextUtils.equals(id_types, "ev_importbook")) {
                            adSeatMagager = evImportBookManager;
                        } else {
                            continue;
                        }
                        // The seat class depends on both platform name and type. A pairing with no
                        // class here is skipped, so an enabled platform such as "adscope" or
                        // "gromore" yields no seats at all.
                        AdSeat adSeat = null;
                        if (TextUtils.equals(adCfg.getName(), "pangel")) {
                            if (TextUtils.equals(id_types, "open")) {
                                adSeat = new PangelOpenAdSeat();
                            } else if (TextUtils.equals(id_types, "slashvideo")) {
                                adSeat = new PangelSlashVideoAdSeat();
                            } else if (TextUtils.equals(id_types, "expressvideo")) {
                                adSeat = new PangelExpressVideoAdSeat();
                            } else {
                                continue;
                            }
                        } else if (TextUtils.equals(adCfg.getName(), "tencent")) {
                            if (TextUtils.equals(id_types, "open")) {
                                adSeat = new TencentOpenAdSeat();
                            } else if (TextUtils.equals(id_types, "slashvideo")) {
                                // Tencent uses the same reward-video seat class for both
                                // slashvideo and expressvideo.
                                adSeat = new TencentExpressVideoAdSeat();
                            } else if (TextUtils.equals(id_types, "expressvideo")) {
                                adSeat = new TencentExpressVideoAdSeat();
                            } else {
                                continue;
                            }
                        } else if(TextUtils.equals(adPlform.strName, "baidu")){
                            if(TextUtils.equals(id_types, "open")){
                                adSeat = new BaiduOpenAdSeat();
                            }
                        } else if(TextUtils.equals(adCfg.getName(), "fn")) {
                            if(TextUtils.equals(id_types, "open")) {
                                adSeat = new FnSplashAdSeat();
                            } else if(TextUtils.equals(id_types,"ev_bookdetail_import")
                                    ||TextUtils.equals(id_types, "ev_importbook")) {
                                adSeat = new FnExpressVideo();
                            } else if(TextUtils.equals(id_types,"flow_search")) {
                                adSeat = new FnFlowAdSeat();
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        // Config values are copied onto the seat before the channel filter runs,
                        // because the filter reads adSeat.channel.
                        if (adSeat != null) {
                            adSeat.adPlform = adPlform;
                            adSeat.timeout = adids.getTimeOut();
                            adSeat.adid = adids.getAdid();
                            adSeat.placementId = adids.getPlacementid();
                            adSeat.weight = adids.getWeight();
                            adSeat.priority = adids.getPriority();
                            adSeat.channel = adids.getChannel();
                            adSeat.channelenable = adids.getChannelEnable();
                            // Channel filter. With adtype "common", a seat is kept only when it
                            // has no channel or channel "common" and its entry enable is 1. When
                            // adtype equals the seat's channel, it is kept only when channelenable
                            // is 1, and enable is ignored. Any other adtype except "all" drops it.
                            // In the default config, adtype "common" keeps the fn open seat (no
                            // channel, enable 1), while adtype "dg" drops it because its channel
                            // is null.
                            if (!adtype.equals("all")) {
                                if(adtype.equals("common")) {
                                    if(!TextUtils.isEmpty(adSeat.channel)&&!adSeat.channel.equals("common"))
                                    {
                                        continue;
                                    } else {
                                        if(adids.getEnable() != 1) {
                                            continue;
                                        }
                                    }
                                } else if(adtype.equals(adSeat.channel)) {
                                    if(adids.getChannelEnable() != 1)
                                    {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            } else if (!adtype.equals(adSeat.channel)) {
                                continue;
                            }
                            // The back-reference lets the seat's SDK callbacks reach whichever
                            // listenerInternal the manager holds when they fire.
                            adSeat.adseatmgr = adSeatMagager;
                            // Seats are appended in config order; the sort below reorders them.
                            adSeatMagager.listAdSeat.add(adSeat);
                        }
                    }
                }
            }
        }
        // Sorted by ascending priority; Collections.sort is stable, so seats with equal priority
        // keep their config order.
        Collections.sort(openManager.listAdSeat, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        Collections.sort(slashVideoManager.listAdSeat, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        Collections.sort(expressVideoManager.listAdSeat, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        Collections.sort(flowSearchManager.listAdSeat, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        Collections.sort(evBookDetailImportManager.listAdSeat, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        Collections.sort(evImportBookManager.listAdSeat, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        isinit = true;
    }

    /**
     * Entry point for showing one ad of ad_type inside view. timeout is the overall budget in
     * milliseconds for the manager's fallback chain. listener.onExit is the signal that the caller
     * can continue, and it is also sent when the config cannot be loaded or the type has no
     * manager.
     */
    public void showAD(AD_TYPE ad_type, Activity activity, View view, long timeout, AdListener listener) {
        if (!isinit) {
            try {
                // The stored config is Base64 of UTF-8 JSON under key "adcfg" in the private
                // "adcfg" preferences. The default is encoded the same way, so one decode path
                // serves both. In the built-in default only the fn platform and its open entry
                // (weight 100) are enabled, so under adtype "common" openManager gets one
                // FnSplashAdSeat and every other manager stays empty.
                String strBase64 = activity.getSharedPreferences("adcfg", Context.MODE_PRIVATE).getString("adcfg",
                        Base64.encodeToString(strDefCfg.getBytes("UTF-8"), Base64.DEFAULT));
                byte[] bytes = Base64.decode(strBase64, Base64.DEFAULT);
                String strCfg = new String(bytes, "UTF-8");
                init(strCfg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also reached when init returned early on an empty config string.
            if (!isinit) {
                listener.onExit();
                return;
            }
        }
        // INVALID and MAXCOUNT have no manager and fall to the default branch.
        switch (ad_type) {
            case AD_TYPE_OPEN: {
                openManager.showAd(activity, view, timeout, listener);
            }
            break;
            case AD_TYPE_SLASH_VIDEO: {
                slashVideoManager.showAd(activity, view, timeout, listener);
            }
            break;
            case AD_TYPE_EXPRESS_VIDEO: {
                expressVideoManager.showAd(activity, view, timeout, listener);
            }
            break;
            case AD_TYPE_FLOW_SEARCH: {
                flowSearchManager.showAd(activity, view, timeout, listener);
            }
            break;
            case AD_TYPE_EV_BOOKDETAIL_IMPORT: {
                evBookDetailImportManager.showAd(activity, view, timeout, listener);
            }
            break;
            case AD_TYPE_EV_IMPORTBOOK: {
                evImportBookManager.showAd(activity, view, timeout, listener);
            }
            break;
            default: {
                listener.onExit();
            }
            break;
        }
    }

    //我们选择一个广告提供商的平台
    public static class AdPlform {
        /**
         * Platform name from the config; seats prefix their analytics event names with it, giving
         * for example "fn_GetOpenAd".
         */
        String strName;
        String appid;
        String appKey;
        /**
         * Whether this platform's SDK has been initialised. Most seats set it right after calling
         * the SDK's init; PangelOpenAdSeat sets it from the init callback and waits for it.
         */
        boolean isinit = false;
    }

    /**
     * Base of one ad placement on one platform. showAd reports its outcome through
     * adseatmgr.listenerInternal: onFail lets the manager try the next drawn seat, onSuccess ends
     * the chain with the caller's onExit, and onShow is passed straight to the caller.
     */
    public static abstract class AdSeat {
        /**
         * Lower values sort first in the manager's list.
         */
        public int priority = 0;
        /**
         * Relative chance of being drawn by AdSeatMagager.showAd; a seat with weight 0 gets an
         * empty range and is never drawn.
         */
        public int weight = 0;
        /**
         * Milliseconds from the config. Of the seats here, only PangelOpenAdSeat reads it, and it
         * falls back to 3000 when the value is not positive.
         */
        public long timeout = 0;
        public String adid;
        public String placementId;
        public AdPlform adPlform;
        public Semaphore sa = new Semaphore(0);
        public AdSeatMagager adseatmgr;
        /**
         * channel and channelenable are read only by the filter in init.
         */
        public String channel;
        public int channelenable;

        public abstract void showAd(Activity activity, View view);
    }

    /**
     * Gson target for one platform entry of the config; its fields match the JSON keys name,
     * appid, appkey, enable and adids.
     */
    public static class ADConfigBean {
        private String name;
        private String appid;
        private String appkey;

        private List<ADConfigBean.AdidsBean> adids;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        /**
         * 1 enables the platform; any other value, or a missing key, disables it.
         */
        private int enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }


        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public List<ADConfigBean.AdidsBean> getAdids() {
            return adids;
        }

        public void setAdids(List<ADConfigBean.AdidsBean> adids) {
            this.adids = adids;
        }

        /**
         * One adids entry. Gson binds by field name, so the JSON keys are type, adid, placementid,
         * channel, timeout, priority, weight, enable and channelenable, whatever the getter names
         * say.
         */
        public static class AdidsBean {
            private String type;
            private String adid;
            private String placementid;
            private String channel;
            /**
             * Milliseconds; 0 when the key is absent.
             */
            private long timeout;
            private int priority;
            private int weight;
            /**
             * Which of enable and channelenable counts depends on adtype in init: enable on the
             * "common" path, channelenable when adtype equals this entry's channel.
             */
            private int enable;
            private int channelenable;//对渠道进行控制的条件

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getTimeOut() {
                return timeout;
            }

            public void setTimeOut(long timeout) {
                this.timeout = timeout;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public String getPlacementid() {
                return placementid;
            }

            public void setPlacementid(String placementid) {
                this.placementid = placementid;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getChannel() {
                return this.channel;
            }

            public int getChannelEnable() {
                return this.channelenable;
            }

            public void setChannelEnable(int enable) {
                this.channelenable = enable;
            }
        }
    }

    /**
     * One slice of the weighted draw: begin and end bound the random values that pick the seat at
     * index idx of the draw's working list. With weights 3 and 1, the slices are 0 to 3 and 3 to
     * 4, so random values 0, 1 and 2 pick the first seat and 3 picks the second.
     */
    public static class RangeEx {
        int begin = 0;
        int end = 0;
        int idx;

        //前闭后开
        public RangeEx(int begin, int end, int idx) {
            this.begin = begin;
            this.end = end;
            this.idx = idx;
        }
    }

    /**
     * Splash seat on TTAdSdk. Unlike the other seats, it inits with a callback and then polls the
     * platform flag, so showAd keeps the calling thread in the loop below until init succeeds or
     * the wait runs out.
     */
    public static class PangelOpenAdSeat extends AdSeat {
        public PangelOpenAdSeat() {

        }

        @Override
        public void showAd(Activity activity, View view) {
            try {
                if (!adPlform.isinit) {

                    TTAdConfig config = new TTAdConfig.Builder()
                            .appId(adPlform.appid)
                            .useTextureView(true)
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .directDownloadNetworkType(4)
                            .supportMultiProcess(false)
                            .asyncInit(false)
                            .build();
                    // The loop below waits on the flag that success sets, rather than assuming
                    // init has finished when this call returns.
                    TTAdSdk.init(MApplication.getInstance(), config, new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            adPlform.isinit = true;
                        }

                        @Override
                        public void fail(int code, String msg) {
                            // A failed init leaves the flag false, so the loop below runs its full
                            // wait and then the seat reports onFail.
                            adPlform.isinit = false;
                        }
                    });
                }
                // The same _timeout bounds both the init wait and the splash load passed below.
                // With a config timeout of 3000, a slow init can take up to about 3000 ms, and the
                // load up to another 3000 ms before onTimeout.
                long _timeout = 3000;
                if (this.timeout > 0) {
                    _timeout = this.timeout;
                }
                // 等待SDK初始化完成，最多等待_timeout毫秒
                long nowtime = System.currentTimeMillis();
                while (!adPlform.isinit) {
                    if (System.currentTimeMillis() - nowtime > _timeout) {
                        break;
                    }
                    Thread.sleep(1);
                }
                // Still false after the wait means init failed or was too slow, so the next seat
                // is tried.
                if (adPlform.isinit) {
                    MobclickAgent.onEvent(activity, adPlform.strName + "_GetAd");
                    TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                    mTTAdNative.loadSplashAd(new AdSlot.Builder()
                            .setCodeId(adid)
                            .setImageAcceptedSize(1080, 1920)
                            .build(), new TTAdNative.SplashAdListener() {
                        // Every failure path of the load (error, timeout, null ad, null view) logs
                        // the same failure event and moves the chain to the next seat.
                        @Override
                        public void onError(int code, String message) {
                            MobclickAgent.onEvent(activity, adPlform.strName + "_GetAdFailed");
                            adseatmgr.listenerInternal.onFail();
                        }

                        @Override
                        public void onTimeout() {
                            MobclickAgent.onEvent(activity, adPlform.strName + "_GetAdFailed");
                            adseatmgr.listenerInternal.onFail();
                        }

                        @Override
                        public void onSplashAdLoad(TTSplashAd ad) {
                            if (ad == null) {
                                MobclickAgent.onEvent(activity, adPlform.strName + "_GetAdFailed");
                                adseatmgr.listenerInternal.onFail();
                                return;
                            }
                            // The splash view replaces whatever the container held, so view must
                            // be a ViewGroup for this seat.
                            View adview = ad.getSplashView();
                            if (adview == null) {
                                MobclickAgent.onEvent(activity, adPlform.strName + "_GetAdFailed");
                                adseatmgr.listenerInternal.onFail();
                                return;
                            }
                            ((ViewGroup) view).removeAllViews();
                            ((ViewGroup) view).addView(adview);
                            // Both skipping and the natural end count as success and end the
                            // chain; a click is only logged.
                            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    MobclickAgent.onEvent(activity, adPlform.strName + "_ClickedAd");
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    MobclickAgent.onEvent(activity, adPlform.strName + "_DisplayedAd");
                                    adseatmgr.listenerInternal.onShow();
                                }

                                @Override
                                public void onAdSkip() {
                                    adseatmgr.listenerInternal.onSuccess();
                                }

                                @Override
                                public void onAdTimeOver() {
                                    adseatmgr.listenerInternal.onSuccess();
                                }
                            });
                        }
                    }, (int) _timeout);
                } else {
                    adseatmgr.listenerInternal.onFail();
                }
            } catch (Exception ex) {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Full-screen video seat on TTAdSdk. It calls the two-argument init and marks the platform
     * ready at once, then loads the video and shows it as soon as it arrives; closing it ends the
     * chain.
     */
    public static class PangelSlashVideoAdSeat extends AdSeat {
        public PangelSlashVideoAdSeat() {

        }

        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId(adPlform.appid)
                        .useTextureView(true)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(false)
                        .build();
                TTAdSdk.init(MApplication.getInstance(), config);
                adPlform.isinit = true;
            }
            if (adPlform.isinit) {
                MobclickAgent.onEvent(activity, adPlform.strName + "_GetSVAd");
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(adid)
                        .setExpressViewAcceptedSize(500, 500)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .build(), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetSVAdFailed");
                        adseatmgr.listenerInternal.onFail();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        // The interaction listener is attached before showing, so its show and
                        // close callbacks are in place when the video starts.
                        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                adseatmgr.listenerInternal.onShow();
                            }

                            @Override
                            public void onAdClose() {
                                adseatmgr.listenerInternal.onSuccess();
                            }
                        });
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }

                    // Showing happens on load, so the cache callback has nothing to do.
                    @Override
                    public void onFullScreenVideoCached() {

                    }
                });
            } else {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Reward-video seat on TTAdSdk with the same init and flow as the full-screen seat: the video
     * is shown on load, and closing it ends the chain.
     */
    public static class PangelExpressVideoAdSeat extends AdSeat {
        public PangelExpressVideoAdSeat() {

        }

        /**
         * Kept on the seat and replaced by each showAd call.
         */
        TTAdNative mTTAdNative = null;

        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId(adPlform.appid)
                        .useTextureView(true)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(false)
                        .build();
                TTAdSdk.init(MApplication.getInstance(), config);
                adPlform.isinit = true;
            }
            if (adPlform.isinit) {
                MobclickAgent.onEvent(activity, adPlform.strName + "_GetEVAd");
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adid)
                        .setExpressViewAcceptedSize(500, 500)
                        .setOrientation(1)
                        .build();


                //请求激励视频广告
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetEVAdFailed");
                        adseatmgr.listenerInternal.onFail();
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                adseatmgr.listenerInternal.onShow();
                            }

                            @Override
                            public void onAdClose() {
                                adseatmgr.listenerInternal.onSuccess();
                            }
                        });
                        ttRewardVideoAd.showRewardVideoAd(activity);
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }
                });
            } else {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Feed-ad seat on FnAdSDK. It requests one ad, and on load it renders the first item and
     * appends its view to the container without removing existing children. Its analytics events
     * use fixed names instead of the platform prefix.
     */
    public static class FnFlowAdSeat extends AdSeat {
        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                FnConfig config = new FnConfig.Builder()
                        .appId(adPlform.appid)
                        .test(false)
                        .debug(false)
                        .build();
                // The feed seat inits with the application context, the splash seat with the
                // Application and the reward seat with the Activity; whichever fn seat of the same
                // config entry runs first does the init for all of them.
                FnAdSDK.initFnSDK(activity.getApplicationContext(), config);
                adPlform.isinit = true;
            }
            FnFLowAd ad = new FnFLowAd();
            // Only one ad is requested, which is why onLoaded reads index 0.
            ad.setAdCount(1);
            ad.loadAd(activity, adid, new FnFlowAdListener() {
                @Override
                public void onClose(FnFlowData data) {
                    // Closing the feed ad counts as success and ends the chain.
                    adseatmgr.listenerInternal.onSuccess();
                }

                @Override
                public void onClick() {
                    MobclickAgent.onEvent(activity, "FLOW_ADS_ID_ClickedOpenAd");
                }

                @Override
                public void onExposure() {
                    MobclickAgent.onEvent(activity, "FLOW_ADS_ID_DisplayedOpenAd");
                    adseatmgr.listenerInternal.onShow();
                }

                @Override
                public void onLoaded(List<FnFlowData> list) {
                    FnFlowData flowData = list.get(0);
                    flowData.render();
                    ((ViewGroup)view).addView(flowData.getViews());
                }

                @Override
                public void onError(int code, String message, String adId) {
                    // The error is logged with its message and ad id, then the next seat is tried.
                    Log.e("fnmobi", message + adId);
                    adseatmgr.listenerInternal.onFail();
                }
            });
        }
    }

    /**
     * Splash seat on GDTADManager. The SDK fetches and shows the splash directly in the container.
     * Dismissal ends the chain, no ad moves on to the next seat, and only exposure is forwarded as
     * a show.
     */
    public static class TencentOpenAdSeat extends AdSeat {
        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                GDTADManager.getInstance().initWith(MApplication.getInstance(), adPlform.appid);
                adPlform.isinit = true;
            }
            if (adPlform.isinit) {
                MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAd");
                SplashADListener listener = new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAdFailed");
                        adseatmgr.listenerInternal.onFail();
                    }

                    @Override
                    public void onADPresent() {
                    }

                    @Override
                    public void onADClicked() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_ClickedOpenAd");
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                        // 倒计时回调，返回广告还将被展示的剩余时间
                    }

                    @Override
                    public void onADExposure() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_DisplayedOpenAd");
                        adseatmgr.listenerInternal.onShow();
                    }

                    @Override
                    public void onADLoaded(long expireTimestamp) {
                        // 广告加载成功回调
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAdSucc");
                    }
                };
                // Fixed at 4000 for SplashAD, regardless of the seat's configured timeout.
                int fetchDelay = 4000;
                SplashAD splashAD = new SplashAD(activity, adid, listener, fetchDelay);
                splashAD.fetchAndShowIn((ViewGroup) view);
            } else {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Reward-video seat on GDTADManager. It creates the RewardVideoAD with this listener and calls
     * loadAD. The ad is shown from onADLoad, and video completion or closing reports success.
     */
    public static class TencentExpressVideoAdSeat extends AdSeat {

        RewardVideoAD rewardVideoAD = null;

        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                GDTADManager.getInstance().initWith(MApplication.getInstance(), adPlform.appid);
                adPlform.isinit = true;
            }
            if (adPlform.isinit) {
                MobclickAgent.onEvent(activity, adPlform.strName + "_GetEVAd");
                // The listener reads the rewardVideoAD field, which is assigned here before loadAD
                // starts the request, so onADLoad sees the object.
                rewardVideoAD = new RewardVideoAD(activity, adid, new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {

                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetEVAdSucc");
                        if (!rewardVideoAD.hasShown()) {
                            long delta = 1000;//提前1秒对广告进行有效性校验
                            // Example: with an expire timestamp of 100000 and the 1000 ms margin,
                            // the ad is shown only while elapsedRealtime is below 99000.
                            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                                rewardVideoAD.showAD();
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_DisplayedEVAd0");

                    }

                    @Override
                    public void onADExpose() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_DisplayedEVAd");

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                    }

                    @Override
                    public void onADClick() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_ClickedEVAd");
                    }

                    @Override
                    public void onVideoComplete() {
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onADClose() {
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onError(AdError adError) {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetEVAdFailed");
                        adseatmgr.listenerInternal.onFail();

                    }

                }, false);
                rewardVideoAD.loadAD();
            } else {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Splash seat on FnAdSDK. The SDK loads into the container; exposure is forwarded as a show,
     * an error moves to the next seat, and closing ends the chain with success.
     */
    public static class FnSplashAdSeat extends AdSeat {
        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                FnConfig config = new FnConfig.Builder()
                        .appId(adPlform.appid)
                        .test(false)
                        .debug(false)
                        .build();
                FnAdSDK.initFnSDK(activity.getApplication(), config);
                adPlform.isinit = true;
            }
            if (adPlform.isinit) {
                MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAd");

                FnSplashAd ad = new FnSplashAd();
                ad.loadAd(activity, (ViewGroup)view, adid, new FnSplashAdListener() {
                    @Override
                    public void onClose() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAdFailed");
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onClick() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_ClickedOpenAd");
                    }

                    @Override
                    public void onExposure() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_DisplayedOpenAd");
                        adseatmgr.listenerInternal.onShow();
                    }

                    @Override
                    public void onError(int code, String message, String adId) {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAdFailed");
                        adseatmgr.listenerInternal.onFail();
                    }

                    @Override
                    public void onLoaded() {
                        MobclickAgent.onEvent(activity, adPlform.strName + "_GetOpenAdSucc");
                    }
                });
            } else {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Reward-video seat on FnAdSDK. It loads a reward ad with fixed user id and extra-info strings
     * and shows a long toast as the video appears. Its analytics events use fixed names instead of
     * the platform prefix.
     */
    public static class FnExpressVideo extends AdSeat {
        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                FnConfig config = new FnConfig.Builder()
                        .appId(adPlform.appid)
                        .test(false)
                        .debug(false)
                        .build();
                FnAdSDK.initFnSDK(activity, config);
                adPlform.isinit = true;
            }
            MobclickAgent.onEvent(activity, "Fn_Reward_GetOpenAd");
            FnRewardAd mAdRequest = new FnRewardAd();
            mAdRequest.setUserId("userId");
            mAdRequest.setExtraInfo("extraInfo");
            mAdRequest.loadAd(activity, adid, new FnRewardAdListener() {
                @Override
                public void onLoaded() {
                    MobclickAgent.onEvent(activity, "Fn_Reward_GetOpenAdSucc");
                }

                @Override
                public void onError(int code, String message, String adId) {
                    MobclickAgent.onEvent(activity, "Fn_Reward_GetOpenAdFailed");
                    // A load or play error moves the chain to the next seat.
                    adseatmgr.listenerInternal.onFail();
                }

                @Override
                public void onCached() {}

                @Override
                public void onShow() {
                    ToastUtils.toastLong("看完整视频，将奖励更多书架！");
                    adseatmgr.listenerInternal.onShow();
                }

                // The reward callback reports success for this seat; closing without it reports
                // success on close instead.
                boolean rewarded;

                @Override
                public void onReward(String transId) {
                    rewarded = true;
                    MobclickAgent.onEvent(activity, "Fn_Reward_GetAdReward");
                    adseatmgr.listenerInternal.onSuccess();
                }

                @Override
                public void onClick() {
                    MobclickAgent.onEvent(activity, "Fn_Reward_ClickedOpenAd");
                }

                // rewarded belongs to this listener object, which each showAd call creates anew,
                // so a reward from an earlier ad never suppresses success for a later one.
                @Override
                public void onClose() {
                    if (!rewarded) {
                        adseatmgr.listenerInternal.onSuccess();
                    }
                }

                @Override
                public void onComplete() {}

                @Override
                public void onExpose() {}
            });
        }
    }

    /**
     * Splash seat on the Baidu mobads SDK. Its first run builds and inits BDAdConfig with the
     * application context and turns on the SDK's device id, location, storage and app list
     * permission settings; SplashAd then loads and shows in the container. Presentation forwards a
     * show, failure tries the next seat, and dismissal or closing of the landing page reports
     * success.
     */
    public static class BaiduOpenAdSeat extends AdSeat {
        @Override
        public void showAd(Activity activity, View view) {
            if (!adPlform.isinit) {
                BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                        .setAppsid(adPlform.appid)
                        .setDialogParams(new BDDialogParams.Builder()
                                .setDlDialogType(0)
                                .setDlDialogAnimStyle(0)
                                .build()).build(activity.getApplicationContext());
                bdAdConfig.init();
                // These permission switches are set only together with the config init, on the
                // first run of a seat of this platform entry.
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionLocation(true);
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionAppList(true);
                adPlform.isinit = true;
            }
            if (adPlform.isinit) {
                SplashInteractionListener listener = new SplashInteractionListener() {

                    @Override
                    public void onLpClosed() {
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onADLoaded() {

                    }

                    @Override
                    public void onAdPresent() {
                        adseatmgr.listenerInternal.onShow();
                    }

                    @Override
                    public void onAdDismissed() {
                        adseatmgr.listenerInternal.onSuccess();
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        adseatmgr.listenerInternal.onFail();
                    }

                    @Override
                    public void onAdCacheFailed() {

                    }

                    @Override
                    public void onAdCacheSuccess() {

                    }

                    @Override
                    public void onAdClick() {

                    }
                };

                // The request timeout is fixed in these extras and does not follow the seat's
                // configured timeout.
                RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder();
                // 从广告服务器获取广告时的超时设置，单位为ms
                requestParametersBuilder.addExtra("timeout", "3000");
                // 点击下载区域时是否显示下载类型的弹窗
                requestParametersBuilder.addExtra("displayDownloadInfo", "true");
                requestParametersBuilder.addExtra("region_click", "false");
                requestParametersBuilder.addExtra("display_region", "true");
                requestParametersBuilder.addExtra("use_dialog_frame", "true");
                SplashAd ad = new SplashAd(activity, adid, requestParametersBuilder.build(), listener);
                ad.loadAndShow((ViewGroup) view);
            } else {
                adseatmgr.listenerInternal.onFail();
            }
        }
    }

    /**
     * Per-request state of the fallback chain: listInternal is the drawn seat order, and
     * idxInternal is the index of the seat being tried, starting at 0 to match the seat that
     * showAd starts first.
     */
    private static abstract class AdListenerInternal {
        public int idxInternal = 0;
        public ArrayList<AdSeat> listInternal;

        public AdListenerInternal(ArrayList<AdSeat> list) {
            listInternal = list;
        }

        public abstract void onSuccess();

        public abstract void onFail();

        public abstract void onShow();
    }

    /**
     * Caller callbacks. onExit arrives when the flow ends: a seat succeeded, all drawn seats
     * failed, the time budget passed, no seat was drawn, the config failed to load or the type is
     * unknown. onShow arrives when a seat reports its ad displayed.
     */
    public interface AdListener {
        void onExit();

        void onShow();
    }

    /**
     * Holds the seats for one type and runs its requests. listenerInternal is replaced by every
     * showAd, and seats read it through adseatmgr when their callbacks fire, so callbacks reach
     * the listener of the latest request on this manager.
     */
    public static class AdSeatMagager {
        public ArrayList<AdSeat> listAdSeat = new ArrayList<>();
        public AdListenerInternal listenerInternal;
        public int cuidx = 0;//当前index,暂时没用到
        public long timeout = 0;
        public AdSeatMagager() {

        }
        /**
         * Draws the order of seats to try, then starts the first one. The caller's timeout becomes
         * a deadline that is checked only when a seat fails.
         */
        public void showAd(Activity activity, View view, long timeout, AdListener listener) {
            // The draw removes seats from a copy, so listAdSeat itself keeps every seat for later
            // requests.
            ArrayList<AdSeat> listCpy = new ArrayList<>();
            listCpy.addAll(listAdSeat);
            ArrayList<AdSeat> listRes = new ArrayList<>();
            // 按权重随机抽取广告位，决定尝试的顺序
            int loopcnt = 0;
            // At most four draws, each without replacement, so with five or more seats only four
            // are ever tried. Example with weights A 100, B 50 and C 50: the first draw takes
            // nextInt(200), and 120 falls in B's slice 100 to 150, so B goes first; A and C are
            // then drawn from slices 0 to 100 and 100 to 150.
            while (listCpy.size() > 0 && listRes.size() <= 4) {
                if (loopcnt++ == 4) {
                    break;
                }
                ArrayList<RangeEx> listRangeEx = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < listCpy.size(); i++) {
                    AdSeat adSeat = listCpy.get(i);
                    listRangeEx.add(new RangeEx(count, count + adSeat.weight, i));
                    count += adSeat.weight;
                }
                Random rd = new Random();
                // Random.nextInt throws IllegalArgumentException unless count is positive, so the
                // remaining seats' weights must sum to more than zero.
                int random = rd.nextInt(count);
                random = random % count;
                for (int i = 0; i < listRangeEx.size(); i++) {
                    RangeEx rangeEx = listRangeEx.get(i);
                    if (random >= rangeEx.begin && random < rangeEx.end) {
                        listRes.add(listCpy.get(rangeEx.idx));
                        listCpy.remove(rangeEx.idx);
                        break;
                    }
                }
            }
            // No seats for this type, or none drawn: the caller is released at once.
            if (listRes.size() == 0) {
                listener.onExit();
                return;
            }
            // Deadline for starting further seats. With timeout 0, the first failure already finds
            // timeend not later than the current time, so only the first drawn seat is tried.
            long timeend = System.currentTimeMillis() + timeout;
            listenerInternal = new AdListenerInternal(listRes) {
                @Override
                public void onSuccess() {
                    listener.onExit();
                }

                @Override
                public void onFail() {
                    // Example with three drawn seats: the first failure moves to index 1 and the
                    // second to index 2; the third makes it 3, which equals the size, so the
                    // caller gets onExit.
                    idxInternal++;
                    if (idxInternal >= listInternal.size() || timeend <= System.currentTimeMillis()) {
                        listener.onExit();
                        return;
                    }
                    // Each attempt, first or fallback, logs one ADGet event.
                    MobclickAgent.onEvent(activity, "ADGet");
                    listInternal.get(idxInternal).showAd(activity, view);
                }

                @Override
                public void onShow() {
                    listener.onShow();
                }
            };
            // listenerInternal is assigned before the first seat starts, because a seat can report
            // back synchronously through adseatmgr, as PangelOpenAdSeat does when its init wait
            // fails.
            AdSeat adSeat = listRes.get(0);
            MobclickAgent.onEvent(activity, "ADGet");
            adSeat.showAd(activity, view);
        }
    }

    /**
     * Placement kinds accepted by showAD; INVALID and MAXCOUNT reach its default branch and only
     * produce onExit.
     */
    public enum AD_TYPE {
        INVALID,
        AD_TYPE_OPEN,//开屏广告
        AD_TYPE_SLASH_VIDEO,
        AD_TYPE_EXPRESS_VIDEO,
        AD_TYPE_FLOW_SEARCH,//信息流搜索结果
        AD_TYPE_EV_BOOKDETAIL_IMPORT,//详情页导入
        AD_TYPE_EV_IMPORTBOOK,//导入界面
        MAXCOUNT
    }
}
