/*
 * Rebuilds a stored action result by reading its "type" code, choosing the matching ActionResult
 * subclass, and passing the document and that class to MgDecoder.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.mongo.DecodeBuilder;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.tcg.play.PlayEnum;

import org.bson.Document;

public class ActionResultDecoder implements DecodeBuilder {

    @Override
    public Object build(Document doc) {
        // Stays null when the document is null, has no "type" key, or reading it throws; the null
        // class is still passed on to the decoder below.
        Class<? extends ActionResult> clz = null;

        if (doc != null) {
            try {
                // getInteger casts the stored value, so a non-integer "type" throws
                // ClassCastException, which the empty catch swallows.
                Integer type = doc.getInteger("type");
                if (type != null) {
                    // Only the low eight bits are compared, matching the byte type field; for
                    // example a stored 257 narrows to 1.
                    switch (type.byteValue()) {
                        case PlayEnum.ResultType.AIM:
                            clz = AimResult.class;
                            break;
                        case PlayEnum.ResultType.ATTR_CHANGE:
                            clz = AttrChangeResult.class;
                            break;
                        case PlayEnum.ResultType.BUFF_ADD:
                            clz = BuffAddResult.class;
                            break;
                        case PlayEnum.ResultType.BUFF_ADD_FAIL:
                            clz = BuffAddFailResult.class;
                            break;
                        case PlayEnum.ResultType.BUFF_UPDATE:
                            clz = BuffUpdateResult.class;
                            break;
                        case PlayEnum.ResultType.BUFF_REMOVE:
                            clz = BuffRemoveResult.class;
                            break;
                        case PlayEnum.ResultType.RESURRECT:
                            clz = ResurrectResult.class;
                            break;
                        case PlayEnum.ResultType.DEAD:
                            clz = DeadResult.class;
                            break;
                        case PlayEnum.ResultType.BUFF_ANNOUNCE:
                            clz = BuffAnnounceResult.class;
                            break;
                        // Codes not listed above decode as NullResult; MorphResult and
                        // MorphEndResult have no case of their own.
                        default:
                            clz = NullResult.class;
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }

        MgDecoder mgDecoder= new MgDecoder();

        return mgDecoder.decode(doc,clz);
    }
}
