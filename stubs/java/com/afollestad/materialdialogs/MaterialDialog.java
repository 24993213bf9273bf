/*
 * Library stand-in, written for this build: com.afollestad.materialdialogs.MaterialDialog of
 * material-dialogs 0.9 (the served 0.9 AAR is built on the old support library, which this build
 * does not have), with the Builder members the app calls: a dialog with a title, a message or a
 * single-choice list, and positive and negative buttons.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds its view from plain platform widgets rather than the library's themed layout, and only
 * the Builder options held here take effect.
 */
public class MaterialDialog extends Dialog {

    public interface ListCallbackSingleChoice {
        /**
         * Returns true to keep the choice (the list shows it as checked).
         */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder builder;
    private ListView listView;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        setContentView(buildView());
    }

    /**
     * Checks the item at index in the single-choice list.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (listView != null && index >= 0 && index < listView.getCount()) {
            listView.setItemChecked(index, true);
        }
    }

    private View buildView() {
        Context context = builder.context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content);
        }
        if (!builder.items.isEmpty()) {
            listView = new ListView(context);
            listView.setChoiceMode(builder.singleChoiceCallback != null ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
            listView.setAdapter(new ArrayAdapter<>(context, builder.singleChoiceCallback != null
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, builder.items));
            setSelectedIndex(selectedIndex);
            // Here every tap calls the choice callback and leaves the dialog open. In
            // material-dialogs the callback waits for the positive button unless
            // alwaysCallSingleChoiceCallback is set, and with no positive button a tap calls it
            // and then dismisses the dialog.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                boolean keep = builder.singleChoiceCallback == null
                        || builder.singleChoiceCallback.onSelection(this, view, position, builder.items.get(position));
                if (keep) {
                    selectedIndex = position;
                } else {
                    setSelectedIndex(selectedIndex);
                }
            });
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);

        if (builder.negativeText != null) {
            buttons.addView(button(builder.negativeText, DialogAction.NEGATIVE, null));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(builder.positiveText, DialogAction.POSITIVE, builder.onPositive));
        }
        root.addView(buttons);
        return root;
    }

    private Button button(CharSequence text, DialogAction action, SingleButtonCallback callback) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        return button;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected final List<CharSequence> items = new ArrayList<>();
        protected ListCallbackSingleChoice singleChoiceCallback;
        protected int selectedIndex = -1;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder items(Collection collection) {
            items.clear();
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
