package com.rennorex.tcg.play.result;

import com.rennorex.mongo.DecodeBuilder;
import com.rennorex.mongo.codec.MgDecoder;

import org.bson.Document;

/**
 * Rebuilds the concrete ActionResult subclass from a stored document by reading its "type" field.
 * Each case must match the type value that subclass sets in its constructor, so changing either
 * side alone decodes records as the wrong class.
 */
public class ActionResultDecoder implements DecodeBuilder {

    @Override
    public Object build(Document doc) {
        Class<? extends ActionResult> clz = null;

        if (doc != null) {
            try {
                Integer type = doc.getInteger("type");
                if (type != null) {
                    // The stored int is cut to a byte before matching, so 258 selects the same
                    // case as 2.
                    switch (type.byteValue()) {
                        case 0:
                            clz = AimResult.class;
                            break;
                        case 1:
                            clz = AttrChangeResult.class;
                            break;
                        case 2:
                            clz = BuffAddResult.class;
                            break;
                        case 3:
                            clz = BuffAddFailResult.class;
                            break;
                        case 4:
                            clz = BuffUpdateResult.class;
                            break;
                        case 5:
                            clz = BuffRemoveResult.class;
                            break;
                        case 6:
                            clz = ResurrectResult.class;
                            break;
                        case 7:
                            clz = DeadResult.class;
                            break;
                        case 8:
                            clz = BuffAnnounceResult.class;
                            break;
                        // Any type value with no case here decodes as NullResult instead of
                        // failing.
                        default:
                            clz = NullResult.class;
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }

        // A new decoder is created on every call.
        MgDecoder mgDecoder= new MgDecoder();

        return mgDecoder.decode(doc,clz);
    }
}
