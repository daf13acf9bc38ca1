/*
 * Declares a class with no fields, methods or behavior.
 */
package com.ixnetor.community;

public class DataBindingInfo {
}
