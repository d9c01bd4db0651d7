package com.quasato.assignor
