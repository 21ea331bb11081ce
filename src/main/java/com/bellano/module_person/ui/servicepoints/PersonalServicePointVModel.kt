package com.bellano.module_person.ui.servicepoints

import com.bellano.module_person.base.PersonalBaseViewModel

/**
 * 服务分
 */
class PersonalServicePointVModel : PersonalBaseViewModel()
