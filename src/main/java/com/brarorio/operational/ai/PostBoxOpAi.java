/*
 * Wraps an OpAi as a PostBox: update receives a SortingOffice and a message but takes no action,
 * and the OpAi is only stored.
 */
package com.brarorio.operational.ai;

import com.brarorio.operational.ai.update.OpAi;
import com.brarorio.operational.post.PostBox;
import com.brarorio.operational.post.SortingOffice;

public class PostBoxOpAi implements PostBox {

    private OpAi opAi;

    public PostBoxOpAi(OpAi opAi) {
        this.opAi = opAi;
    }

    @Override
    public void update(SortingOffice office, Object message) {
    }
}
