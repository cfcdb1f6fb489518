/*
 * Dagger factory that turns the SearchActivity from activityProvider into its default search
 * keyword by delegating to SearchActivityModule.getDefaultKeyword. Each get() parses the intent
 * again; SearchComponentImpl wraps it in DoubleCheck, so one component parses it once.
 */
package app.search.di;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultKeywordProvider implements Factory<KeywordVO> {
  public final Provider<SearchActivity> activityProvider;

  public DefaultKeywordProvider(Provider<SearchActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public KeywordVO get() {
    return provideDefaultKeyword(activityProvider.get());
  }

  public static DefaultKeywordProvider create(Provider<SearchActivity> activityProvider) {
    return new DefaultKeywordProvider(activityProvider);
  }

  // There is no null check here, unlike CommandExecutorProvider, because a missing or empty
  // defaultWord extra legitimately yields null.
  @Nullable
  public static KeywordVO provideDefaultKeyword(SearchActivity activity) {
    return SearchActivityModule.getDefaultKeyword(activity);
  }
}
