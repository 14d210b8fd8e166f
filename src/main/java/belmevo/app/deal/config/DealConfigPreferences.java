package belmevo.app.deal.config;

import android.content.Context;

import belmevo.app.deal.litb.LitbConfigPreferences;

/**
 * The name the deal services give the partner-shop config preferences; they are the
 * LitbConfigPreferences.
 */
public class DealConfigPreferences extends LitbConfigPreferences {
    public DealConfigPreferences(Context context) {
        super(context);
    }
}
