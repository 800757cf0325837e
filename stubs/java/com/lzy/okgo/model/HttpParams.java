// Stand-in for OkGo (com.lzy.okgo): common request parameters (the app adds none).
package com.lzy.okgo.model;

import java.io.Serializable;

public class HttpParams implements Serializable {
}
