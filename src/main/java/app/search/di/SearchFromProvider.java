/*
 * Dagger factory that reads the from value of the SearchActivity in activityProvider through
 * SearchActivityModule. get() boxes the int into an Integer and reads the activity on every call;
 * caching happens only through the DoubleCheck wrapper in SearchComponentImpl.
 */
package app.search.di;

import com.netease.yanxuan.module.search.activity.SearchActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchFromProvider implements Factory<Integer> {
  public final Provider<SearchActivity> activityProvider;

  public SearchFromProvider(Provider<SearchActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideFrom(activityProvider.get());
  }

  public static SearchFromProvider create(Provider<SearchActivity> activityProvider) {
    return new SearchFromProvider(activityProvider);
  }

  public static int provideFrom(SearchActivity activity) {
    return SearchActivityModule.getSearchFrom(activity);
  }
}
