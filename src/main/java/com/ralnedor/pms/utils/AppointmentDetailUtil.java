/*
 * Maps an appointment state code to a display label and to a rounded left-corner background, given
 * either as a Drawable or as a resource id. Codes "1", "2" and "4" each have their own label and
 * background. Any other value, including null, gets the same result as "1", because each
 * comparison calls equals on the literal.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ralnedor.pms.R;

public class AppointmentDetailUtil {
    public static String chooseState(String actType) {
        //1:待受理 2:已受理 4:无效
        if ("1".equals(actType)) {
            return "待受理";
        } else if ("2".equals(actType)) {
            return "已受理";
        } else if ("4".equals(actType)) {
            return "无效";
        } else {
            return "待受理";
        }
    }

    /**
     * Loads the drawable through the given context's resources. The overload below returns only
     * the resource id and needs no Context.
     */
    public static Drawable chooseStateBackground(Context context, String actType) {
        //1:待受理 2:已受理 4:无效
        if ("1".equals(actType)) {
            return context.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);//待受理
        } else if ("2".equals(actType)) {
            return context.getResources().getDrawable(R.drawable.background_round_leftcorners_green3);//已受理
        } else if ("4".equals(actType)) {
            return context.getResources().getDrawable(R.drawable.background_round_leftcorners_gray2);//无效
        } else {
            return context.getResources().getDrawable(R.drawable.background_round_leftcorners_blue);//待受理
        }
    }

    public static int chooseStateBackground(String actType) {
        // Starts at the "1" background so that unknown codes fall through to it, matching the
        // other two methods.
        int r = R.drawable.background_round_leftcorners_blue;
        //1:待受理 2:已受理 4:无效
        if ("1".equals(actType)) {
            r = R.drawable.background_round_leftcorners_blue;//待受理
        } else if ("2".equals(actType)) {
            r = R.drawable.background_round_leftcorners_green3;//已受理
        } else if ("4".equals(actType)) {
            r = R.drawable.background_round_leftcorners_gray2;//无效
        }
        return r;
    }
}
