/*
 * Model for AllPingjiaContract that requests one page of product reviews, filtered by productId
 * and commentType, through ApiService with RxHelper's scheduler transformer applied.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.AllPingjiaBean;
import com.example.xlw.contract.AllPingjiaContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class AllPingjiaMode extends BaseModel implements AllPingjiaContract.AllPingjiaMode {

    public static AllPingjiaMode newInstance(){
        return new AllPingjiaMode();
    }

    @Override
    public Observable<AllPingjiaBean> pingjiaList(String productId,String commentType,int pageNo,int pageSize) {
        // pageNo and pageSize go to the server untouched, so the paging bounds and the number of
        // the first page are whatever the endpoint expects.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .pingjiaList(productId,commentType,pageNo,pageSize)
                .compose(RxHelper.<AllPingjiaBean>rxSchedulerHelper());
    }
}
