/*
 * Maps tenant and owner status codes, given as strings, to a Chinese label and a rounded-corner
 * background, as a Drawable or a drawable resource id. Each group has three parallel switches that
 * must be kept consistent with one another. Unknown codes fall back to the normal label and blue
 * background. status must not be null, since a switch on a null String throws
 * NullPointerException.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ralnedor.pms.R;

/**
 * 资源业主租客管理状态统一显示
 */
public class ResourceOwnerTenantStatusUtil {
    /*
    租客状态
     */

    public static String chooseTenantState(String status) {
        // Tenant codes run from 1 to 5: normal, rented by us, rented by others, checked out and
        // invalid; any other code reads as normal.
        String strState = "正常";
        switch (status) {
            case "1":
                strState = "正常";
                break;
            case "2":
                strState = "我租";
                break;
            case "3":
                strState = "他租";
                break;
            case "4":
                strState = "已退";
                break;
            case "5":
                strState = "无效";
                break;
            default:
                strState = "正常";
                break;
        }
        return strState;
    }

    /**
     * Resolves the same colour choices as the int overload through the given context's resources,
     * so both must change together.
     */
    public static Drawable chooseTenantStateBackground(Context mContext, String status) {
        Drawable vipStateBackground;
        switch (status) {
            case "1":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);
                break;
            case "2":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_green3);
                break;
            case "3":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_orange3);
                break;
            case "4":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_red2);
                break;
            case "5":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_gray2);
                break;
            default:
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);
                break;
        }
        return vipStateBackground;
    }

    /**
     * Returns a resource id without needing a Context; for example status 4 gives the red2
     * background.
     */
    public static int chooseTenantStateBackground(String status) {
        int vipStateBackground = R.drawable.background_round_leftcorners_blue;
        switch (status) {
            case "1":
                vipStateBackground = R.drawable.background_round_leftcorners_blue;
                break;
            case "2":
                vipStateBackground = R.drawable.background_round_leftcorners_green3;
                break;
            case "3":
                vipStateBackground = R.drawable.background_round_leftcorners_orange3;
                break;
            case "4":
                vipStateBackground = R.drawable.background_round_leftcorners_red2;
                break;
            case "5":
                vipStateBackground = R.drawable.background_round_leftcorners_gray2;
                break;
            default:
                vipStateBackground = R.drawable.background_round_leftcorners_blue;
                break;
        }
        return vipStateBackground;
    }

    /*
    业主状态
     */
    public static String chooseOwnerState(String status) {
        // Owner codes differ from tenant codes: 6 to 9 cover normal, signed by us, signed by
        // others and checked out, 4 is invalid, 5, 51 and 52 all mean accepted and 1 means
        // awaiting acceptance.
        String strState = "正常";
        switch (status) {
            case "6":
                strState = "正常";
                break;
            case "7":
                strState = "我签";
                break;
            case "8":
                strState = "他签";
                break;
            case "9":
                strState = "已退";
                break;
            // Code 4 means invalid for owners but checked out for tenants, so the tenant and owner
            // methods cannot be swapped.
            case "4":
                strState = "无效";
                break;
            case "5":
                strState = "已受理";
                break;
            // Codes 51 and 52 share the label and green3 background of code 5.
            case "51":
                strState = "已受理";
                break;
            case "52":
                strState = "已受理";
                break;
            case "1":
                strState = "待受理";
                break;
            default:
                strState = "正常";
                break;
        }
        return strState;
    }

    /**
     * Owner code 8 uses the orange2 background, whereas tenant code 3 uses orange3.
     */
    public static Drawable chooseOwnerStateBackground(Context mContext, String status) {
        Drawable vipStateBackground;
        switch (status) {
            case "6":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);
                break;
            case "7":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_green3);
                break;
            case "8":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_orange2);
                break;
            case "9":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_red2);
                break;
            // Code 5 is green3 for owners but gray2 for tenants, matching its different meaning in
            // each group.
            case "5":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_green3);
                break;
            case "51":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_green3);
                break;
            case "52":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_green3);
                break;
            case "1":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);
                break;
            case "4":
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_gray2);
                break;
            default:
                vipStateBackground = mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);
                break;
        }
        return vipStateBackground;
    }

    /**
     * Returns the resource id for the same owner mapping as the Drawable overload; for example
     * status 51 gives green3 and an unknown code gives blue.
     */
    public static int chooseOwnerStateBackground(String status) {
        int vipStateBackground = R.drawable.background_round_leftcorners_blue;
        switch (status) {
            case "6":
                vipStateBackground = R.drawable.background_round_leftcorners_blue;
                break;
            case "7":
                vipStateBackground = R.drawable.background_round_leftcorners_green3;
                break;
            case "8":
                vipStateBackground = R.drawable.background_round_leftcorners_orange2;
                break;
            case "9":
                vipStateBackground = R.drawable.background_round_leftcorners_red2;
                break;
            case "5":
                vipStateBackground = R.drawable.background_round_leftcorners_green3;
                break;
            case "51":
                vipStateBackground = R.drawable.background_round_leftcorners_green3;
                break;
            case "52":
                vipStateBackground = R.drawable.background_round_leftcorners_green3;
                break;
            case "1":
                vipStateBackground = R.drawable.background_round_leftcorners_blue;
                break;
            case "4":
                vipStateBackground = R.drawable.background_round_leftcorners_gray2;
                break;
            default:
                // Unknown owner codes share blue with codes 6 and 1, so they cannot be told apart
                // by colour.
                vipStateBackground = R.drawable.background_round_leftcorners_blue;
                break;
        }
        return vipStateBackground;
    }

}
