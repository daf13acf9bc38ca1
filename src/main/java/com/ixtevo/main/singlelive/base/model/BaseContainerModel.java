/*
 * Empty model for the container contract; it adds no data access.
 */
package com.ixtevo.main.singlelive.base.model;

import com.ixtevo.main.singlelive.base.contract.BaseContainerContract;

public class BaseContainerModel implements BaseContainerContract.Model {
}
