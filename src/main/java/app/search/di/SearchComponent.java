/*
 * Lists the search views and the presenter that a component hands out; SearchComponentFactory
 * builds one component per SearchActivity, and SearchComponents implements it.
 */
package app.search.di;

import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.yanxuan.module.search.presenter.SearchPresenter;
import com.netease.yanxuan.module.search.view.SearchAssociateView;

import search.view.SearchHistoryView;
import search.view.SearchResultView;

/**
 * Search 组件
 */
public interface SearchComponent {

    /**
     * 获取搜索入口模块
     */
    SearchHistoryView getSearchHelper();

    SearchPresenter getSearchPresenter();

    SearchAssociateView getSearchAssociateView();

    /**
     * 获取搜索结果区域代理
     */
    SearchResultView getSearchNavigator();

    /**
     * create receives the activity that every object from the returned component is bound to.
     */
    interface SearchComponentFactory{
        SearchComponent create(SearchActivity activity);
    }
}
