/*
 * Room main page model with no members; it only fills the contract's Model type.
 */
package com.ixtevo.main.homepage.model;

import com.ixtevo.main.homepage.contract.HomePageRoomMainContract;

public class HomePageRoomMainModel implements HomePageRoomMainContract.Model{
}
