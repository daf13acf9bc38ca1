/*
 * Room main page presenter with no members; it only extends the contract's Presenter type.
 */
package com.ixtevo.main.homepage.presenter;

import com.ixtevo.main.homepage.contract.HomePageRoomMainContract;

public class HomePageRoomMainPresenter extends HomePageRoomMainContract.Presenter {
}
