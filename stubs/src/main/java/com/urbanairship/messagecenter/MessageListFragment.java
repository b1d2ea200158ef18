// Stand-in for the Airship SDK (not served by any registry): MessageListFragment, whose t() the app
// calls on inbox updates to refresh the list it shows (no fetch, so no update loop).
package com.urbanairship.messagecenter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends Fragment {

    private List<Message> shownMessages = new ArrayList<>();

    /** Refreshes the shown list from the inbox's current messages. */
    public void t() {
        shownMessages = MessageCenter.shared().getInbox().getMessages();
    }
}
