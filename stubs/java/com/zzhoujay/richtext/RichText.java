// Stand-in for RichText (com.zzhoujay.richtext): puts the text on its TextView, through
// Html.fromHtml when it holds HTML tags (images inside are not fetched), as plain text otherwise.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.regex.Pattern;

public class RichText {
    private static final Pattern TAG = Pattern.compile("<(/?[a-zA-Z][^>]*|!--.*?--)>", Pattern.DOTALL);

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        if (source != null && TAG.matcher(source).find()) {
            textView.setText(Html.fromHtml(source));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(source);
        }
        return this;
    }

    public static void recycle() {
    }
}
