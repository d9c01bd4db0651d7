/*
 * Data holder for a comprehensive type, its name and its selection flag.
 */
package com.prinotix.riso.common.bean

class ComprehensiveBean : RisoBean() {
    var comprehensiveType: String? = null
    var comprehensiveName: String? = null
    var isSelected=false
}
