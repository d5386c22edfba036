/*
 * Holds the route path string for the knowledge base main page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface KnowledgePaths {

    //知识库主页
    String mainPath = "/knowledge/main";
}
