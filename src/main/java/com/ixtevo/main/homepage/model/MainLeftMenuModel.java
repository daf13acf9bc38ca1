/*
 * Left menu model with no members; it only fills the MenuContract.Model type.
 */
package com.ixtevo.main.homepage.model;

import com.ixtevo.main.homepage.contract.MenuContract;

public class MainLeftMenuModel implements MenuContract.Model {
}
