// Stand-in for the Anko helper that starts an activity (Anko is not served by a registry).
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    /**
     * Starts cls with each pair as an intent extra of the value's own type.
     */
    public static void internalStartActivity(Context context, Class<?> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, cls);
        for (Pair<String, ?> pair : params) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                // Any other type is cast to Serializable, so a Parcelable that is not Serializable
                // throws ClassCastException here, unlike Anko, which stores it as a Parcelable.
                intent.putExtra(key, (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
