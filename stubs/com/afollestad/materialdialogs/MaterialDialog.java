// Stand-in for Material Dialogs' builder, for list dialogs: handed on to android.app.AlertDialog
// with a title view and the items as the dialog's list.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MaterialDialog {
    /** Told of a click on an item. */
    public interface ListCallback {
        void onSelection(Dialog dialog, View itemView, int which, CharSequence text);
    }

    /** Builds a list dialog. */
    public static class Builder {
        private final Context context;
        private int titleColorRes;
        private Typeface titleFont;
        private Typeface itemFont;
        private CharSequence title;
        private CharSequence[] items = new CharSequence[0];
        private ListCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the title colour resource. */
        public Builder titleColorRes(int colorRes) {
            titleColorRes = colorRes;
            return this;
        }

        /** Sets the title and item fonts, files under assets/fonts. */
        public Builder typeface(String mediumFont, String regularFont) {
            titleFont = loadFont(mediumFont);
            itemFont = loadFont(regularFont);
            return this;
        }

        /** Sets the title. */
        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the items. */
        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        /** Sets what a click on an item does. */
        public Builder itemsCallback(ListCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public AlertDialog show() {
            TextView titleView = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    context.getResources().getDisplayMetrics());
            titleView.setPadding(padding, padding, padding, padding / 2);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setText(title);
            if (titleColorRes != 0) {
                titleView.setTextColor(context.getColor(titleColorRes));
            }
            if (titleFont != null) {
                titleView.setTypeface(titleFont);
            }

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                    android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = (TextView) super.getView(position, convertView, parent);
                    if (itemFont != null) {
                        row.setTypeface(itemFont);
                    }
                    return row;
                }
            };

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setCustomTitle(titleView)
                    .setAdapter(adapter, null)
                    .create();
            // The dialog's own list, listened to here so that the clicked row's view is passed on.
            dialog.getListView().setOnItemClickListener((parent, itemView, which, id) -> {
                dialog.dismiss();
                if (callback != null) {
                    callback.onSelection(dialog, itemView, which, items[which]);
                }
            });
            dialog.show();
            return dialog;
        }

        private Typeface loadFont(String name) {
            try {
                return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
