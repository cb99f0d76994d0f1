package com.ixvera.demo_base.app;

/**
 * Base of the modules' request address lists; each module keeps its addresses as static fields.
 */
public class BaseRequestApi {
}
