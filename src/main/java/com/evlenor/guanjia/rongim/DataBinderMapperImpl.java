/*
 * Maps the data-binding layout ids of the online-message module to their concrete binding classes.
 * A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * number. A switch on that number then checks the root view's tag string against the expected
 * "layout/<name>_0" value before it constructs the binding. getLayoutId runs the other way, from
 * tag string to resource id. collectDependencies lists the mappers of three other libraries.
 */
package com.evlenor.guanjia.rongim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.rongim.databinding.OnlineMessageAssistantActivityBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageChatListFragmentBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageConversationActivityBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageConversationToolbarBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerInviteDialogBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerListFragmentBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerListItemBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerListUnryItemBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerSmsInviteDialogBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageHomeActivityBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageMainFragmentBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageSearchActivityBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageSearchListItemBindingImpl;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageToolbarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 14 rather than from 0, because SparseIntArray.get returns 0 for a
   * missing key, and 0 must mean the layout does not belong to this table.
   */
  private static final int LAYOUT_ONLINEMESSAGEASSISTANTACTIVITY = 1;

  private static final int LAYOUT_ONLINEMESSAGECHATLISTFRAGMENT = 2;

  private static final int LAYOUT_ONLINEMESSAGECONVERSATIONACTIVITY = 3;

  private static final int LAYOUT_ONLINEMESSAGECONVERSATIONTOOLBAR = 4;

  private static final int LAYOUT_ONLINEMESSAGECUSTOMERINVITEDIALOG = 5;

  private static final int LAYOUT_ONLINEMESSAGECUSTOMERLISTFRAGMENT = 6;

  private static final int LAYOUT_ONLINEMESSAGECUSTOMERLISTITEM = 7;

  private static final int LAYOUT_ONLINEMESSAGECUSTOMERLISTUNRYITEM = 8;

  private static final int LAYOUT_ONLINEMESSAGECUSTOMERSMSINVITEDIALOG = 9;

  private static final int LAYOUT_ONLINEMESSAGEHOMEACTIVITY = 10;

  private static final int LAYOUT_ONLINEMESSAGEMAINFRAGMENT = 11;

  private static final int LAYOUT_ONLINEMESSAGESEARCHACTIVITY = 12;

  private static final int LAYOUT_ONLINEMESSAGESEARCHLISTITEM = 13;

  private static final int LAYOUT_ONLINEMESSAGETOOLBARSEARCH = 14;

  /**
   * The initial capacity of 14 matches the fourteen entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // R ids in library modules are not compile-time constants, so they cannot be case labels; each
    // put keys such an id to a fixed local constant that the switch in getDataBinder can use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_assistant_activity, LAYOUT_ONLINEMESSAGEASSISTANTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_chat_list_fragment, LAYOUT_ONLINEMESSAGECHATLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_conversation_activity, LAYOUT_ONLINEMESSAGECONVERSATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_conversation_toolbar, LAYOUT_ONLINEMESSAGECONVERSATIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_customer_invite_dialog, LAYOUT_ONLINEMESSAGECUSTOMERINVITEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_customer_list_fragment, LAYOUT_ONLINEMESSAGECUSTOMERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_customer_list_item, LAYOUT_ONLINEMESSAGECUSTOMERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_customer_list_unry_item, LAYOUT_ONLINEMESSAGECUSTOMERLISTUNRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_customer_sms_invite_dialog, LAYOUT_ONLINEMESSAGECUSTOMERSMSINVITEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_home_activity, LAYOUT_ONLINEMESSAGEHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_main_fragment, LAYOUT_ONLINEMESSAGEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_search_activity, LAYOUT_ONLINEMESSAGESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_search_list_item, LAYOUT_ONLINEMESSAGESEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_message_toolbar_search, LAYOUT_ONLINEMESSAGETOOLBARSEARCH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the data binding library's base-adapters mapper
    // and the mappers of two other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, which returns "_all"; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id that is not in the table reads as 0, fails the > 0 check, and the
    // method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table, so a foreign view with no tag reaches the
      // null return instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this case throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup yields only the numbers 1 to 14, and each has a case here, so a positive number
      // always either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ONLINEMESSAGEASSISTANTACTIVITY: {
          // equals is called on the string literal, so a tag that is not a String fails the match
          // and reaches the exception below instead of a cast error.
          if ("layout/online_message_assistant_activity_0".equals(tag)) {
            // The constructor gets the component and the root view; the tag check just above
            // decides which concrete class receives this view tree.
            return new OnlineMessageAssistantActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_assistant_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECHATLISTFRAGMENT: {
          if ("layout/online_message_chat_list_fragment_0".equals(tag)) {
            return new OnlineMessageChatListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_chat_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECONVERSATIONACTIVITY: {
          if ("layout/online_message_conversation_activity_0".equals(tag)) {
            return new OnlineMessageConversationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_conversation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECONVERSATIONTOOLBAR: {
          if ("layout/online_message_conversation_toolbar_0".equals(tag)) {
            return new OnlineMessageConversationToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_conversation_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECUSTOMERINVITEDIALOG: {
          if ("layout/online_message_customer_invite_dialog_0".equals(tag)) {
            return new OnlineMessageCustomerInviteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_customer_invite_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECUSTOMERLISTFRAGMENT: {
          if ("layout/online_message_customer_list_fragment_0".equals(tag)) {
            return new OnlineMessageCustomerListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_customer_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECUSTOMERLISTITEM: {
          if ("layout/online_message_customer_list_item_0".equals(tag)) {
            return new OnlineMessageCustomerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_customer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECUSTOMERLISTUNRYITEM: {
          if ("layout/online_message_customer_list_unry_item_0".equals(tag)) {
            return new OnlineMessageCustomerListUnryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_customer_list_unry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGECUSTOMERSMSINVITEDIALOG: {
          if ("layout/online_message_customer_sms_invite_dialog_0".equals(tag)) {
            return new OnlineMessageCustomerSmsInviteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_customer_sms_invite_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGEHOMEACTIVITY: {
          if ("layout/online_message_home_activity_0".equals(tag)) {
            return new OnlineMessageHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGEMAINFRAGMENT: {
          if ("layout/online_message_main_fragment_0".equals(tag)) {
            return new OnlineMessageMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGESEARCHACTIVITY: {
          if ("layout/online_message_search_activity_0".equals(tag)) {
            return new OnlineMessageSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGESEARCHLISTITEM: {
          if ("layout/online_message_search_list_item_0".equals(tag)) {
            return new OnlineMessageSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_message_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMESSAGETOOLBARSEARCH: {
          if ("layout/online_message_toolbar_search_0".equals(tag)) {
            return new OnlineMessageToolbarSearchBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a log shows what the inflated root
          // actually carried.
          throw new IllegalArgumentException("The tag for online_message_toolbar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the full tag string, including the "layout/" prefix and the "_0" suffix.
    // Example: "online_message_home_activity" alone finds no entry, so tmpVal is null and 0 is
    // returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for layouts in this table. When that tag is
    // present the method still returns null, because no layout here has a branch that builds a
    // binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * This holder class is loaded on first use of sKeys, so the string map is built only when
   * getLayoutId first gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each value equals the resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables have
     * to be edited together to stay consistent.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/online_message_assistant_activity_0", R.layout.online_message_assistant_activity);
      sKeys.put("layout/online_message_chat_list_fragment_0", R.layout.online_message_chat_list_fragment);
      sKeys.put("layout/online_message_conversation_activity_0", R.layout.online_message_conversation_activity);
      sKeys.put("layout/online_message_conversation_toolbar_0", R.layout.online_message_conversation_toolbar);
      sKeys.put("layout/online_message_customer_invite_dialog_0", R.layout.online_message_customer_invite_dialog);
      sKeys.put("layout/online_message_customer_list_fragment_0", R.layout.online_message_customer_list_fragment);
      sKeys.put("layout/online_message_customer_list_item_0", R.layout.online_message_customer_list_item);
      sKeys.put("layout/online_message_customer_list_unry_item_0", R.layout.online_message_customer_list_unry_item);
      sKeys.put("layout/online_message_customer_sms_invite_dialog_0", R.layout.online_message_customer_sms_invite_dialog);
      sKeys.put("layout/online_message_home_activity_0", R.layout.online_message_home_activity);
      sKeys.put("layout/online_message_main_fragment_0", R.layout.online_message_main_fragment);
      sKeys.put("layout/online_message_search_activity_0", R.layout.online_message_search_activity);
      sKeys.put("layout/online_message_search_list_item_0", R.layout.online_message_search_list_item);
      sKeys.put("layout/online_message_toolbar_search_0", R.layout.online_message_toolbar_search);
    }
  }

  /**
   * Holds the names of binding variable ids; only id 0, named _all, is listed, and
   * convertBrIdToString reads from it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
