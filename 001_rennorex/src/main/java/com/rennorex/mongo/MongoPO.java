/*
 * Base for stored objects that keeps the driver's ObjectId _id and its hex form _idHex in step, so
 * JSON carries only the string while MongoDB gets the native id. Each setter refreshes the other
 * half. genId and repair fill whichever half is missing, and genId also creates a new id when both
 * are missing.
 */
package com.rennorex.mongo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.bson.types.ObjectId;

public abstract class MongoPO implements IMongoPO, Serializable {

    @JsonIgnore
    @MongoMark
    public ObjectId _id;//MongoDB原生字段

    @ApiField(note = "唯一ID")
    public String _idHex;

    public ObjectId get_id() {
        return _id;
    }

    public void set_id(ObjectId _id) {
        this._id = _id;
        // A null id clears nothing: _idHex keeps its old value.
        if(_id != null) {
            this._idHex = _id.toHexString();
        }
    }

    public String get_idHex() {
        return _idHex;
    }

    public void set_idHex(String _idHex) {
        this._idHex = _idHex;
        if(!StringUtils.isBlank(_idHex)) {
            // ObjectId throws IllegalArgumentException unless the string is 24 hex digits; a blank
            // string leaves _id as it was.
            this._id = new ObjectId(_idHex);
        }
    }

    public void genId() {
        boolean _idHexNull = StringUtils.isBlank(this._idHex);
        // When both halves are set, neither is touched, even if they differ.
        if(this._id == null && _idHexNull) {
            this.set_id(ObjectId.get());
        } else if(this._id == null && !_idHexNull) {
            this._id = new ObjectId(this._idHex);
        } else if(this._id != null && _idHexNull) {
            this._idHex = this._id.toHexString();
        }
    }

    public MongoPO removeId() {
        this._id = null;
        this._idHex = null;
        return this;
    }

    //_id与_idHex只有一个时，依据另一个补全
    public void repair() {
        boolean _idHexNull = (this._id == null && StringUtils.isBlank(this._idHex));
        boolean _idHexNotNull = (this._id != null && !StringUtils.isBlank(this._idHex));
        if (_idHexNull || _idHexNotNull) {
            return;
        }
        if (this._id != null) {
            this._idHex = this._id.toHexString();
        } else if (!StringUtils.isBlank(this._idHex)) {
            this._id = new ObjectId(this._idHex);
        }
    }

    @Override
    public String toString() {
        return "(_idHex=" + this._idHex + ")";
    }
}
