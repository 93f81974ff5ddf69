package com.rennorex.mongo;

import java.io.Serializable;

public interface IMongoPO extends Serializable {

}
