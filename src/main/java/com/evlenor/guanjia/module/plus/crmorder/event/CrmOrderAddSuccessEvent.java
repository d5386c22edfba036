package com.evlenor.guanjia.module.plus.crmorder.event;

/**
 * Posted by the work-order add screens after a successful submit. Subscribers of CrmOrderAddEvent
 * receive it too (EventBus delivers events to subscribers of their supertypes); lists that only
 * refresh test it with instanceof.
 */
public class CrmOrderAddSuccessEvent extends CrmOrderAddEvent {
}
