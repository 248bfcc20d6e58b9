package com.ixvotix.eeefguide.presenters;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.LabsCallback;
import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.interfaces.NewsCallback;
import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.dao.LabDao;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.utils.FloorImages;
import com.ixvotix.eeefguide.utils.KeywordSearch;
import com.ixvotix.eeefguide.utils.SearchType;
import com.google.gson.Gson;

import java.util.List;

/**
 * Presenter for labs, held as Subject and read through LabDao. Each constructor sets one view:
 * NewsCallback for the single-lab methods, LabsCallback for restoreLab, and LoadCallback for the
 * list loads and search.
 */
public class NewsPresenter{

    private NewsCallback detailView;
    private  LoadCallback<Subject> listView;
    private LabDao newsModel;
    private Subject news;
    private LabsCallback newsView;

    public NewsPresenter(Context context, NewsCallback callback) {
        detailView=callback;
        newsModel=new LabDao(context);
    }

    public NewsPresenter(Context context,LabsCallback view) {
        newsView=view;
        newsModel=new LabDao(context);
    }

    public NewsPresenter(Context context, LoadCallback listener) {
        listView=listener;
        newsModel=new LabDao(context);
    }

    /**
     * Keeps the lab for showLabDetail and showLab. Both pass null if called before this.
     */
    public void loadLab(int labId) {
        news = newsModel.getLab(labId);
        detailView.showLocation(news.location);
        detailView.showTitle("مخبر "+news.getName());
    }

    public void showLabDetail() {
        detailView.showLabDetail(news);
    }

    public void showLab() {
        detailView.showLab(news);
    }

    public void loadLabs() {
        List<Subject> latestNews = newsModel.getAllLabs();
        listView.onItems(latestNews);
    }

    /**
     * Lists the result of getAllLabNames rather than full lab rows.
     */
    public void loadLabNames() {
        List<Subject> latestNews = newsModel.getAllLabNames();
        listView.onItems(latestNews);
    }

    /**
     * Lists the prefixed variant from getAllLabsPrefixed.
     */
    public void loadLabsPrefixed() {
        List<Subject> latestNews = newsModel.getAllLabsPrefixed();
        listView.onItems(latestNews);
    }

    /**
     * data must be Subject JSON with a non-null schedule. The local variable shadows the field, so
     * showLabDetail is unaffected.
     */
    public void restoreLab(String data) {
        Subject news = new Gson().fromJson(data,Subject.class);
        newsView.showTitle("مخبر "+news.getName());
        newsView.showMajors(news.schedule.getMajors());
        newsView.showYears(news.schedule.getYears());
        newsView.showSubjects(news.schedule.getSubjects());
        newsView.showDescription(news.code);
    }

    public void searchLabs(String keyword, Context context, SearchType searchType) {
        new KeywordSearch(listView,context,searchType).search(keyword);
    }

    public void clearCache(Context context) {
        FloorImages.clearCache(context);
    }

    public void openOnMap(Location location, Context context) {
        FloorImages.startFilter(location,context);
    }

}
