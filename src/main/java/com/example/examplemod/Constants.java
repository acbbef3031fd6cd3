/*
 * Shared mod identifier for texture paths, the display name used as screen title, and a logger.
 */
package com.example.examplemod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID   = "smarttrades";
    public static final String MOD_NAME = "Pick & Trade";
    public static final Logger LOG      = LoggerFactory.getLogger(MOD_NAME);
}
