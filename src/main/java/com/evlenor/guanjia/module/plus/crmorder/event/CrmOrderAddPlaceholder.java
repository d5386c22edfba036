/*
 * Declares an empty class with no fields or methods.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

public class CrmOrderAddPlaceholder {
}
