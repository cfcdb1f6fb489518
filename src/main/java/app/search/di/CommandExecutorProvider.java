/*
 * Dagger factory that gets the CommandExecutor from the SearchActivity in activityProvider through
 * SearchActivityModule. It caches nothing, so each get() asks the activity again.
 */
package app.search.di;

import com.netease.yanxuan.module.search.activity.SearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommandExecutorProvider implements Factory<CommandExecutor> {
  public final Provider<SearchActivity> activityProvider;

  public CommandExecutorProvider(Provider<SearchActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CommandExecutor get() {
    return provideCommandExecutor(activityProvider.get());
  }

  public static CommandExecutorProvider create(Provider<SearchActivity> activityProvider) {
    return new CommandExecutorProvider(activityProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if getPresenter returns null, so this
  // must run only once the activity's presenter is available.
  public static CommandExecutor provideCommandExecutor(SearchActivity activity) {
    return Preconditions.checkNotNullFromProvides(SearchActivityModule.getCommandExecutor(activity));
  }
}
