/*
 * Abstract data binding for the item_suggestion_words layout, exposing its suggestion text view
 * and a bindable suggestion string. The static factories inflate that layout or attach to a view
 * already inflated from it, and each ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_suggestion_words. The string itself is written only through the abstract
 * setSuggestWords, which lets the concrete class schedule the text update.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

public abstract class ItemSuggestionWordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSuggest;

  /**
   * getSuggestWords returns this field as stored, without scheduling a view update.
   */
  @Bindable
  protected String mSuggestWords;

  protected ItemSuggestionWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggest = tvSuggest;
  }

  public abstract void setSuggestWords(@Nullable String suggestWords);

  @Nullable
  public String getSuggestWords() {
    return mSuggestWords;
  }

  @NonNull
  public static ItemSuggestionWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestionWordsBinding>inflateInternal(inflater, R.layout.item_suggestion_words, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestionWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ItemSuggestionWordsBinding>inflateInternal(inflater, R.layout.item_suggestion_words, null, false, component);
  }

  public static ItemSuggestionWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestionWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from item_suggestion_words.
    return (ItemSuggestionWordsBinding)bind(component, view, R.layout.item_suggestion_words);
  }
}
