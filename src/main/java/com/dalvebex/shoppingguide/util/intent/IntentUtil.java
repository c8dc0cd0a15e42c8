/*
 * Starts activities for the network settings screen, for links, and for goods, which are recorded
 * before their link opens.
 */
package com.dalvebex.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dalvebex.shoppingguide.model.NormGoodsBean;
import com.dalvebex.shoppingguide.page.footprint.BrowseGoodsActivity;

public class IntentUtil {

    /**
     * 打开系统网络设置
     */
    public static void openNetSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * 链接交给浏览器或购物平台打开
     */
    public static void openUrl(Context context, String url) {
        // ACTION_VIEW on the parsed link lets the system choose the handling app: a browser or any
        // app registered for that link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 打开商品：记入足迹，再打开商品链接
     */
    public static void openGoods(Context context, NormGoodsBean goods) {
        // Recorded first, so the footprint entry exists even if starting the link then throws.
        BrowseGoodsActivity.record(context, goods);
        openUrl(context, goods.getUrl());
    }
}
