/*
 * Empty notice posted after a patrol record is deleted.
 */
package com.evlenor.guanjia.patrol.eventdetail.event;

public class PatrolEventDeletedEvent {
}
