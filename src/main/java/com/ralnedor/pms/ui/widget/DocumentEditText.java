/*
 * An EditText that restricts input according to the document type. setDocumentType swaps the key
 * listener and the input filter chain, and both constructors start in ID card mode. For other
 * types the filters run in order: non-alphanumerics are removed, then the length is capped, then
 * letters are uppercased. addTextChangedListener adapts a TextWatcher so callers receive the whole
 * text after each change.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralnedor.pms.enums.DocumentType;

import java.util.Arrays;
import java.util.List;

/**
 * 证件号输入框。身份证只能输入数字和 X、最多 18 位；其他证件最多 20 位字母数字。
 */
public class DocumentEditText extends EditText {
    private DocumentType documentType = DocumentType.ID_CARD;

    /**
     * Keeps only ASCII letters and digits. It returns null when nothing was removed, which tells
     * the framework to accept the input unchanged; otherwise it returns the kept characters.
     * Example: pasting "AB-12 3" inserts "AB123".
     */
    private static final InputFilter ALPHANUMERIC_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    sb.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? sb.toString() : null;
        }
    };

    public interface TextChangedListener {
        void onTextChanged(String documentNumber);
    }

    public DocumentEditText(Context context) {
        super(context);
        setDocumentType(DocumentType.ID_CARD);
    }

    public DocumentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDocumentType(DocumentType.ID_CARD);
    }

    /**
     * 可选的证件类型
     */
    public List<DocumentType> getDocumentTypes() {
        // Every DocumentType constant in declaration order, as a fixed-size list.
        return Arrays.asList(DocumentType.values());
    }

    /**
     * 当前证件类型编码
     */
    public String getType() {
        return documentType.getType();
    }

    public void setDocumentType(DocumentType documentType) {
        // New filters apply only to later input; text already in the field is not re-checked.
        this.documentType = documentType;
        if (documentType == DocumentType.ID_CARD) {
            // Only digits and X/x can be typed, and the AllCaps filter turns x into X.
            setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new InputFilter.AllCaps()});
        } else {
            // A general text key listener; ALPHANUMERIC_FILTER does the restricting.
            setKeyListener(TextKeyListener.getInstance());
            // Because filters run in array order, the 20-character limit counts only the
            // characters left after ALPHANUMERIC_FILTER.
            setFilters(new InputFilter[]{ALPHANUMERIC_FILTER, new InputFilter.LengthFilter(20), new InputFilter.AllCaps()});
        }
    }

    /**
     * Each call adds another watcher, so two calls give two callbacks per change. The listener
     * receives the full current text.
     */
    public void addTextChangedListener(final TextChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
