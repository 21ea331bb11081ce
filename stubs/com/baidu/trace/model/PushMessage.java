// Stands in for the Baidu trace SDK (not served): a message the trace server pushes (the stand-in pushes none).
package com.baidu.trace.model;

public class PushMessage {
}
