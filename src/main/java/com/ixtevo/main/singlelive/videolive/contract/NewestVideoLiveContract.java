/*
 * Empty View, Model and Presenter types for the newest video live list, adding nothing beyond
 * SingleLiveContract.
 */
package com.ixtevo.main.singlelive.videolive.contract;

import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;

public interface NewestVideoLiveContract {

   interface View extends SingleLiveContract.View{

   }
   interface Model extends SingleLiveContract.Model{
   }

   abstract class Presenter extends SingleLiveContract.Presenter{

   }
}
