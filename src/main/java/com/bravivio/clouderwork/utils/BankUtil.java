/*
 * Maps a bank's display name to the drawables for its wallet card: a background and a bank icon.
 * Names must match exactly; any other name gets a default pair.
 */
package com.bravivio.clouderwork.utils;

import com.bravivio.hotel.R;

public class BankUtil {
    public static int[] getBankBgAndIcon(String bankName){
        // value[0] is the card background and value[1] is the icon. Every branch sets both, so the
        // array is always fully filled.
        int value[]=new int[2];
        // Matching uses exact equals, so a name with extra spaces or another spelling gets the
        // default. A null bankName throws here.
        if (bankName.equals("兴业银行")){
            // Backgrounds repeat across banks, so value[0] alone does not identify a bank; only
            // value[1] differs.
            value[0]= R.drawable.me_bg_wallet_card_blue;
            value[1]= R.drawable.me_icon_wallet_bank_xingye;
        } else if (bankName.equals("民生银行")) {
            value[0]= R.drawable.me_bg_wallet_card_green;
            value[1]= R.drawable.me_icon_wallet_bank_minsheng;
        }else if (bankName.equals("华夏银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_huaxia;
        }else if (bankName.equals("浦发银行")) {
            value[0]= R.drawable.me_bg_wallet_card_blue;
            value[1]= R.drawable.me_icon_wallet_bank_pufa;
        }else if (bankName.equals("广发银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_guangfa;
        }else if (bankName.equals("交通银行")) {
            value[0]= R.drawable.me_bg_wallet_card_blue;
            value[1]= R.drawable.me_icon_wallet_bank_jiaotong;
        }else if (bankName.equals("中国工商银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_gongshang;
        }else if (bankName.equals("建设银行")) {
            value[0]= R.drawable.me_bg_wallet_card_blue;
            value[1]= R.drawable.me_icon_wallet_bank_jianshe;
        }else if (bankName.equals("招商银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_zhaoshang;
        }else if (bankName.equals("中国农业银行")) {
            value[0]= R.drawable.me_bg_wallet_card_green;
            value[1]= R.drawable.me_icon_wallet_bank_nongye;
        }else if (bankName.equals("中信银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_zhongxin;
        }else if (bankName.equals("光大银行")) {
            value[0]= R.drawable.me_bg_wallet_card_yellow;
            value[1]= R.drawable.me_icon_wallet_bank_guangda;
        }else if (bankName.equals("中国银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_zhonghang;
        }else if (bankName.equals("中国邮政储蓄银行")) {
            value[0]= R.drawable.me_bg_wallet_card_green;
            value[1]= R.drawable.me_icon_wallet_bank_youzheng;
        }else if (bankName.equals("平安银行")) {
            value[0]= R.drawable.me_bg_wallet_card_red;
            value[1]= R.drawable.me_icon_wallet_bank_pingan;
        }else if (bankName.equals("杭州银行")) {
            value[0]= R.drawable.me_bg_wallet_card_blue;
            value[1]= R.drawable.me_icon_wallet_bank_hangzhou;
        }else {
            // The default is the same pair as one of the listed banks, so unknown banks look like
            // that bank.
            value[0]= R.drawable.me_bg_wallet_card_yellow;
            value[1]= R.drawable.me_icon_wallet_bank_guangda;
        }
        return value;
    }
}
