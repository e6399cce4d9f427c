/*
 * Stand-in for the Places SDK's AutocompletePrediction (see
 * com.google.android.libraries.places.api.Places): one place that matches the text typed. Its texts
 * are the place's name (primary), its address (secondary) and both (full); a style given to a
 * getter is set on the first stretch of that text matching each word typed.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String[] typedWords;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String[] typedWords) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.typedWords = typedWords;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(primaryText + ", " + secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle != null) {
            String lower = text.toLowerCase(Locale.ROOT);
            for (String word : typedWords) {
                int start = lower.indexOf(word);
                if (start >= 0) {
                    spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + word.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
